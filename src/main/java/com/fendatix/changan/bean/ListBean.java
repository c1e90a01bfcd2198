/*
 * Wraps one generic list, which is null until it is filled in from outside this class.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * A list answered by a search.
 */
public class ListBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
