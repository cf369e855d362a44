/*
 * Maps a Gson-parsed reply for a loading list. "rows" becomes one LoadUpInfo per loaded entry and
 * "footer" holds total rows of pieces, orders, weight, volume and fee. Each field's
 * @SerializedName key must match the JSON key exactly, including case.
 */
package com.sollaro.kt56.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoadUpInfoModel {
    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("returnCode")
    public String returnCode;

    /**
     * Stays null if the reply has no "rows" key, so callers must check before iterating.
     */
    @Expose
    @SerializedName("rows")
    public List<LoadUpInfo> list;

    @Expose
    @SerializedName("footer")
    public List<Footer> footer;

    /**
     * Static so Gson can create it without an enclosing LoadUpInfoModel instance.
     */
    public static class LoadUpInfo{
        @Expose
        @SerializedName("LOADING_SERIAL_NUMBER")
        public String loading_serial_number;

        @Expose
        @SerializedName("SHORT_ORDER_CODE")
        public String short_order_code;

        @Expose
        @SerializedName("ORDER_CODE")
        public String order_code;

        @Expose
        @SerializedName("UNIQUE_ORDER_CODE")
        public String unique_order_code;

        @Expose
        @SerializedName("TRACK_CODE")
        public String track_code;

        /**
         * These two keys are lower case, unlike the other keys in this class, and must be spelled
         * that way in the JSON.
         */
        @Expose
        @SerializedName("consignee_sites_name")
        public String consignee_sites_name;

        @Expose
        @SerializedName("shipment_sites_name")
        public String shipment_sites_name;

        @Expose
        @SerializedName("CARGO_NAME")
        public String cargo_name;

        /**
         * A primitive int, so a missing or null value reads as 0 rather than null.
         */
        @Expose
        @SerializedName("CARGO_NUMBER")
        public int cargo_number;

        @Expose
        @SerializedName("SCAN_LOADING_TIME")
        public String scan_loading_time;

        @Expose
        @SerializedName("LOADING_ORDER_NUMBER")
        public int loading_order_number;
    }

    public static class Footer{
        @Expose
        @SerializedName("CARGO_NUMBER")
        public int cargo_number;

        @Expose
        @SerializedName("ORDER_COUNT")
        public int order_count;

        /**
         * Floats keep totals such as 12.5 but lose precision on large or many-digit values.
         */
        @Expose
        @SerializedName("WEIGHT")
        public float weight;

        @Expose
        @SerializedName("VOLUME")
        public float volume;

        @Expose
        @SerializedName("TRANSPORT_FEE")
        public float transport_fee;

        @Expose
        @SerializedName("LOADING_ORDER_NUMBER_COUNT")
        public int loading_order_number_count;
    }



}
