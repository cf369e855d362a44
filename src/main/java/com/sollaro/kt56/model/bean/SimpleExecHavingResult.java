package com.sollaro.kt56.model.bean;

import java.util.Map;

/**
 * 执行结果：info 为返回对象，map 为附加数据（按 Gson 默认解析：对象为 Map，数组为 ArrayList，数字为 Double）
 */
public class SimpleExecHavingResult<T> extends ReturnBase {

    private T info;

    private Map map;

    public T getInfo() {
        return info;
    }

    public Map getMap() {
        return map;
    }
}
