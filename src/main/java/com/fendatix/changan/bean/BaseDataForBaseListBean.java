/*
 * Read-only holder; the type of its items is set by each service method's return type.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * A page of a list: its items and the paging data.
 */
public class BaseDataForBaseListBean<T> {

    private List<T> list;
    private PageBean page;

    public List<T> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }
}
