/*
 * Serializable wrapper for the submitted order form map; serializing it also serializes the map,
 * so the map's implementation must itself be serializable.
 */
package com.sollaro.kt56.model.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 传给打印界面的运单数据（提交时的表单）
 */
public class OrderPrint implements Serializable {

    private Map<String, String> order;

    public Map<String, String> getOrder() {
        return order;
    }

    public void setOrder(Map<String, String> order) {
        this.order = order;
    }
}
