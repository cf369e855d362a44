/*
 * Serializable holder for a transfer destination: a site code, a display name and a longer code.
 * In the sample above, code ends with sites_code, but nothing here builds or checks that link.
 */
package com.sollaro.kt56.model.bean;

import java.io.Serializable;

public class MuDiDiBean implements Serializable{
    /**
     * sites_code : SZS0480
     * transfer_name : 白云枢纽
     * code : 510100SZS0480
     */

    private String sites_code;
    private String transfer_name;
    /**
     * Set on its own through setCode and never derived from sites_code.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSites_code() {
        return sites_code;
    }

    public void setSites_code(String sites_code) {
        this.sites_code = sites_code;
    }

    public String getTransfer_name() {
        return transfer_name;
    }

    public void setTransfer_name(String transfer_name) {
        this.transfer_name = transfer_name;
    }
}
