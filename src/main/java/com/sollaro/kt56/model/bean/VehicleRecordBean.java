/*
 * Read-only transfer trip record: trip code, departure site, count of unreceived orders and
 * deliver time, all held as strings.
 */
package com.sollaro.kt56.model.bean;

/**
 * 调拨车次
 */
public class VehicleRecordBean {

    private String code;

    /**
     * 出发网点
     */
    private String leaveSitesName;

    /**
     * 未接单数
     */
    private String no_complete_count;

    private String deliver_time;

    public String getCode() {
        return code;
    }

    public String getLeaveSitesName() {
        return leaveSitesName;
    }

    /**
     * The count arrives as text; parse it before any numeric use.
     */
    public String getNo_complete_count() {
        return no_complete_count;
    }

    public String getDeliver_time() {
        return deliver_time;
    }
}
