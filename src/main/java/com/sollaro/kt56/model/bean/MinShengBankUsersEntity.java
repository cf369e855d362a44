package com.sollaro.kt56.model.bean;

/**
 * 民生银行会员信息
 */
public class MinShengBankUsersEntity {
}
