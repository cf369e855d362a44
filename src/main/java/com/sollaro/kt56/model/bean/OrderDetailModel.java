/*
 * Gson maps an order-detail response onto message, returnCode and a list of OrderDetailInfo rows.
 * Each row field is bound through @SerializedName to an upper-case key.
 */
package com.sollaro.kt56.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetailModel {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("returnCode")
    @Expose
    public String returnCode;

    /**
     * Stays null when the response has no list key, so check it before iterating.
     */
    @SerializedName("list")
    @Expose
    public ArrayList<OrderDetailInfo> list;

    public static class OrderDetailInfo {
        @SerializedName("SHORT_ORDER_CODE")
        @Expose
        public String short_order_code;
        @SerializedName("ORDER_CODE")
        @Expose
        public String order_code;
        @SerializedName("SHIPMENTS_NAME")
        @Expose
        public String shipments_name;
        @SerializedName("SHIPMENTS_PHONE")
        @Expose
        public String shipments_phone;
        @SerializedName("SHIPMENTS_SITES_NAME")
        @Expose
        public String shipments_sites_name;
        @SerializedName("CONSIGNEE_NAME")
        @Expose
        public String consignee_name;
        @SerializedName("CARGO_NAME")
        @Expose
        public String cargo_name;
        @SerializedName("CONSIGNEE_PHONE")
        @Expose
        public String consignee_phone;
        /**
         * A missing key leaves 0. A JSON number or numeric string is read as an int, and any other
         * text makes Gson throw JsonSyntaxException.
         */
        @SerializedName("CARGO_NUMBER")
        @Expose
        public int cargo_number;
        @SerializedName("CONSIGNEE_SITES_NAME")
        @Expose
        public String consignee_sites_name;

    }
}
