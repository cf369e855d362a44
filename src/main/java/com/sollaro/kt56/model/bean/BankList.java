/*
 * Bank list container; each ListBean entry holds just a bank name.
 */
package com.sollaro.kt56.model.bean;

/**
 * 银行列表
 */
public class BankList {

    public static class ListBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
