/*
 * Base of server replies: a ReturnCode and a message, each exposed through a getter only.
 */
package com.sollaro.kt56.model.bean;

/**
 * 通用返回：returnCode、message
 */
public class ReturnBase {

    private ReturnCode returnCode;

    private String message;

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
