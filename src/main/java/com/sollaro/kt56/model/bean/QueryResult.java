package com.sollaro.kt56.model.bean;

/**
 * 会员信息查询结果
 */
public class QueryResult<T> extends ReturnBase {
}
