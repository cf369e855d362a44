package com.sollaro.kt56.model.bean;

/**
 * 银行客户信息查询结果
 */
public class BlankMode extends ReturnBase {
}
