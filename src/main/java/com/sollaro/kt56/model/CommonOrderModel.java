/*
 * Holds one page of order records returned by a server, for Gson to fill from JSON: an envelope
 * with a return code, a message and page counters wraps a list of OrderInfo rows. Both classes are
 * Serializable, so a whole page, list included, can be written out as one object graph.
 */
package com.sollaro.kt56.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonOrderModel implements Serializable {

    @Expose
    @SerializedName("returnCode")
    public String returnCode;   //服务器返回码
    @Expose
    @SerializedName("page")
    public int page;    //当前页数
    @Expose
    @SerializedName("total")
    public int total;   //总条数
    @Expose
    @SerializedName("totalPages")
    public int totalPages;  //总页数
    @Expose
    @SerializedName("key")
    public int key;
    @Expose
    @SerializedName("message")
    public String message;  //服务器返回信息
    @Expose
    @SerializedName("list")
    public List<OrderInfo> list;  //订单List集合


    /**
     * Any key absent from the JSON leaves its field at the Java default, 0 for numbers and null
     * for strings, so a 0 weight cannot be told apart from a missing one.
     */
    public static class OrderInfo implements Serializable{

        @Expose
        @SerializedName("total_order_count")
        public int total_order_count;   //订单总数
        @Expose
        @SerializedName("remark")
        public String remark;   //备注
        @Expose
        @SerializedName("deliver_time")
        public String deliver_time; //送货时间
        @Expose
        @SerializedName("VOLUME")
        public float VOLUME;    //体积
        @Expose
        @SerializedName("pass_sites_code")
        public String passSitesCode;    //途经站点编码
        @Expose
        @SerializedName("arrive_sites_code")
        public String arrive_sites_code;    //到达站点编码
        @Expose
        @SerializedName("pass_sites_name")
        public String passSitesName;
        @Expose
        @SerializedName("WEIGHT")
        public float WEIGHT;    //重量kg
        /**
         * The fee is kept as text, unlike WEIGHT and VOLUME, so any sum or comparison must parse
         * it first.
         */
        @Expose
        @SerializedName("transport_fee")
        public String transport_fee;    //运费
        @Expose
        @SerializedName("leavesitesname")
        public String leavesitesname;
        @Expose
        @SerializedName("code")
        public String code;     //目的地编码
        @Expose
        @SerializedName("sumCargoNumber")
        public int sumCargoNumber;  //货物数量
        @Expose
        @SerializedName("license_number")
        public String license_number;
        @Expose
        @SerializedName("phone")
        public String phone;    //手机号
        @Expose
        @SerializedName("name")
        public String name;     //名称
        @Expose
        @SerializedName("LOADING_ORDER_NUMBER")
        public int loading_order_number;    //装车单号
        @Expose
        @SerializedName("UNLOADING_ORDER_NUMBER")
        public int unloading_order_number;    //卸车单号
    }
}
