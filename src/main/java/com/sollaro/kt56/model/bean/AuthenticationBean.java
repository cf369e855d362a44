/*
 * Read-only record of one authentication item: code, name, review status, review opinion and image
 * path.
 */
package com.sollaro.kt56.model.bean;

/**
 * 认证项目
 */
public class AuthenticationBean {

    private String pcCode;

    private String pcName;

    /**
     * "0" 等待审核，"1" 已认证，"2" 审核未通过，其他为未认证
     */
    private String auStatus;

    /**
     * 审核意见
     */
    private String auOpinion;

    private String imgPath;

    public String getPcCode() {
        return pcCode;
    }

    public String getPcName() {
        return pcName;
    }

    /**
     * The status is text, so compare it with equals on the string codes, not numerically.
     */
    public String getAuStatus() {
        return auStatus;
    }

    public String getAuOpinion() {
        return auOpinion;
    }

    public String getImgPath() {
        return imgPath;
    }
}
