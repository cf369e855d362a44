/*
 * Holds one page of order rows from a server for Gson to fill from JSON, using the same envelope
 * fields as CommonOrderModel. Its rows carry sites_code, packCode, parkName and logistics_name in
 * place of name, license_number, leavesitesname and transport_fee.
 */
package com.sollaro.kt56.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field here or in OrderInfo stops copies serialized before the change from being read
 * back.
 */
public class ListMode implements Serializable {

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
        /**
         * VOLUME and WEIGHT are floats, so a key missing from the JSON reads as 0.0.
         */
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
        @SerializedName("sites_code")
        public String sites_code;    //站点编码
        @Expose
        @SerializedName("packCode")
        public String packCode;//排号

        @Expose
        @SerializedName("pass_sites_name")
        public String passSitesName;
        @Expose
        @SerializedName("WEIGHT")
        public float WEIGHT;    //重量kg
        @Expose
        @SerializedName("parkName")
        public String parkName;    //停车场名称
        @Expose
        @SerializedName("code")
        public String code;     //目的地编码
        @Expose
        @SerializedName("sumCargoNumber")
        public int sumCargoNumber;  //货物数量
        @Expose
        @SerializedName("phone")
        public String phone;    //手机号
        /**
         * The uppercase JSON keys map onto lowercase fields; only the annotation value has to
         * follow the server's spelling.
         */
        @Expose
        @SerializedName("LOADING_ORDER_NUMBER")
        public int loading_order_number;    //装车单号
        @Expose
        @SerializedName("UNLOADING_ORDER_NUMBER")
        public int unloading_order_number;    //卸车单号
        @Expose
        @SerializedName("logistics_name")
        public String logistics_name;    //物流名称
    }
}
