/*
 * Reply holding one object of type T beside the return code.
 */
package com.sollaro.kt56.model.bean;

/**
 * 单个对象的查询结果
 */
public class SimpleQueryResultT<T> extends ReturnBase {

    private T object;

    public T getObject() {
        return object;
    }
}
