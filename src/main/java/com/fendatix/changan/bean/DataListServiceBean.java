/*
 * Pairs a generic list of items with a service-time string; both have only getters and start as
 * null.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * The help items with the service hours of the hot line.
 */
public class DataListServiceBean<T> {

    private List<T> list;
    private String serviceTime;

    public List<T> getList() {
        return list;
    }

    public String getServiceTime() {
        return serviceTime;
    }
}
