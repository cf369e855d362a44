package com.sollaro.kt56.model.bean;

/**
 * 服务器返回码，JSON 中为 "SUCCESS" / "FAILURE"
 */
public enum ReturnCode {
    SUCCESS,
    FAILURE
}
