/*
 * Paged reply: a total plus items under list or rows, each read with its own getter; page and
 * totalPages have no getters here.
 */
package com.sollaro.kt56.model.bean;

import java.util.List;

/**
 * 分页查询结果，数据在 list 或 rows 里
 */
public class SimpleQueryResult<T> extends ReturnBase {

    private long total;

    private int page;

    private int totalPages;

    private List<T> list;

    private List<T> rows;

    public long getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getRows() {
        return rows;
    }
}
