/*
 * One home-page carousel image: its URL plus a remark that may carry a link.
 */
package com.sollaro.kt56.model.bean;

/**
 * 首页轮播图
 */
public class ImageBean {

    /**
     * 图片地址
     */
    private String url;

    /**
     * 含 http 时为点击后打开的网页
     */
    private String remark;

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }
}
