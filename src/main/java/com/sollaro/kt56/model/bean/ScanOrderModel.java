/*
 * The public fields make up one scan submission: trip, vehicle, site and user codes at the top,
 * and one OrderDetail per scanned waybill in orders.
 */
package com.sollaro.kt56.model.bean;

import java.util.List;

/**
 * 装车/接车扫描提交的数据，用 Gson 转成 JSON 作为参数 data，字段名即 JSON 键名
 */
public class ScanOrderModel {

    public String vehicleRecordCode;

    public String vehiclePhone;

    public String arriveSiteCode;

    public String userCode;

    public String sitesCode;

    public String licenseNumber;

    public List<OrderDetail> orders;

    /**
     * Entry for one waybill; unset counts serialize as 0 and isNew as false, rather than as
     * missing keys.
     */
    public static class OrderDetail {

        public String orderCode;

        /**
         * 已扫件号，逗号分隔
         */
        public String orderBarCode;

        public String track_code;

        public String unique_order_code;

        /**
         * 本车次已装/已卸件数
         */
        public int loadingNumber;

        /**
         * 总件数
         */
        public int cargoNumber;

        /**
         * 本次有改动
         */
        public boolean isNew;

        public List<String> barCodeList;
    }
}
