/*
 * Unlike BaseDataForBaseListBean, the list can be replaced through setList, while page stays
 * read-only.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * A list of items with the paging data.
 */
public class BaseListBean<T> {

    private List<T> list;
    private PageBean page;

    public List<T> getList() {
        return list;
    }

    public PageBean getPage() {
        return page;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
