/*
 * Keeps the arrival area and arrival site chosen for three screen kinds (loaded, transit plan,
 * online plan), plus one more string, behind plain getters and setters. Being Serializable, the
 * whole object can be stored or passed with Java serialization. No setter checks its value, so
 * null or empty strings are stored as given.
 */
package com.sollaro.kt56.model.bean;

import java.io.Serializable;

public class ConfigCache implements Serializable{

    private String consigneeArea;//已装车 到车区域

    private String passSite;//已装车 到车网点


    private String TransitConsigneeArea;//中转计划 到车区域

    private String TransitPassSite;//中转计划 到车网点


    private String OnlineConsigneeArea;//线上计划 到车区域

    private String OnlinePassSite;//线上计划 到车网点

    private String VEHICEL_REMARK;//已配车 到车区域


    public String getConsigneeArea() {
        return consigneeArea;
    }

    public void setConsigneeArea(String consigneeArea) {
        this.consigneeArea = consigneeArea;
    }

    public String getPassSite() {
        return passSite;
    }

    public void setPassSite(String passSite) {
        this.passSite = passSite;
    }

    public String getTransitConsigneeArea() {
        return TransitConsigneeArea;
    }

    /**
     * No "this." is needed because the capitalized field name differs from the lower-case
     * parameter.
     */
    public void setTransitConsigneeArea(String transitConsigneeArea) {
        TransitConsigneeArea = transitConsigneeArea;
    }

    public String getTransitPassSite() {
        return TransitPassSite;
    }

    public void setTransitPassSite(String transitPassSite) {
        TransitPassSite = transitPassSite;
    }

    public String getOnlineConsigneeArea() {
        return OnlineConsigneeArea;
    }

    public void setOnlineConsigneeArea(String onlineConsigneeArea) {
        OnlineConsigneeArea = onlineConsigneeArea;
    }

    public String getOnlinePassSite() {
        return OnlinePassSite;
    }

    public void setOnlinePassSite(String onlinePassSite) {
        OnlinePassSite = onlinePassSite;
    }

    public String getVEHICEL_REMARK() {
        return VEHICEL_REMARK;
    }

    /**
     * Here the parameter has the same name as the field, so "this." is required, or the assignment
     * would only overwrite the parameter.
     */
    public void setVEHICEL_REMARK(String VEHICEL_REMARK) {
        this.VEHICEL_REMARK = VEHICEL_REMARK;
    }
}
