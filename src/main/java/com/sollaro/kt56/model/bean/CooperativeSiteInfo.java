/*
 * One partner site: code, name, short-number identification, address and mobile, all read-only,
 * plus a public isSelect flag that defaults to false and is written directly because it has no
 * setter.
 */
package com.sollaro.kt56.model.bean;

/**
 * 合作网点
 */
public class CooperativeSiteInfo {

    private String cooperativeSiteCode;

    private String sitesName;

    /**
     * 短单号第一段用的站点标识
     */
    private String identification;

    private String address;

    private String mobile;

    /**
     * 界面上是否选中，不来自服务器
     */
    public boolean isSelect;

    public String getCooperativeSiteCode() {
        return cooperativeSiteCode;
    }

    public String getSitesName() {
        return sitesName;
    }

    public String getIdentification() {
        return identification;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }
}
