/*
 * Suggestion entry for the autocomplete popup. getString and getString2 supply its two lines, name
 * then phone, and toString also returns the name, so anything that prints the object shows the
 * customer name. Only code and name have setters; the phone, cargo and bank fields are read-only
 * here.
 */
package com.sollaro.kt56.model.bean;

import com.sollaro.kt56.widget.AutoCompleSearchWindow;

/**
 * 客户（收/发货人）联想结果，也用来装中转物流
 */
public class CustomerEntity implements AutoCompleSearchWindow.IPopString {

    private String code;

    private String customerName;

    private String customerPhone;

    /**
     * 常发货物
     */
    private String frequentCargo;

    private String accountName;

    private String bankName;

    private String bankAccount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getFrequentCargo() {
        return frequentCargo;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * 弹出列表第一行：名称
     */
    @Override
    public String getString() {
        // Returns null when no name is set, and toString does the same.
        return customerName;
    }

    /**
     * 弹出列表第二行：电话
     */
    @Override
    public String getString2() {
        // Returns null when no phone was set.
        return customerPhone;
    }

    @Override
    public String toString() {
        return customerName;
    }
}
