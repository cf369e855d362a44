/*
 * Logged-in user taken from the login reply's info: code, name, push tag, login site map, partner
 * sites and salesman list. The two public fields SCAN_LIMIT_NUMBER and sitesCode are read from the
 * reply's map after login, so they stay 0 and null until then.
 */
package com.sollaro.kt56.model.bean;

import java.util.List;
import java.util.Map;

/**
 * 登录用户（登录接口的 info）
 */
public class UserBean {

    private String code;

    private String name;

    private String jPushTag;

    /**
     * 登录网点信息：sitesCode、sitesName、sitesAddress、area、siteMobile、sitesPhone 等
     */
    private Map<String, String> loginSitesInfo;

    /**
     * 合作网点
     */
    private List<CooperativeSiteInfo> coopers;

    /**
     * 业务员，每项有 name、code；登录后从 map 里取
     */
    private List<Map> businessEmpList;

    /**
     * 以下两项登录后从 map 里取
     */
    public int SCAN_LIMIT_NUMBER;

    public String sitesCode;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getjPushTag() {
        return jPushTag;
    }

    public Map<String, String> getLoginSitesInfo() {
        return loginSitesInfo;
    }

    public List<CooperativeSiteInfo> getCoopers() {
        return coopers;
    }

    public List<Map> getBusinessEmpList() {
        return businessEmpList;
    }

    /**
     * This is the only setter, so the salesman list can be replaced after parsing.
     */
    public void setBusinessEmpList(List<Map> businessEmpList) {
        this.businessEmpList = businessEmpList;
    }
}
