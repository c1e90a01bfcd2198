/*
 * Has no setters; a lot left unfilled has pklId 0 and area null.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * A parking area where a car may be returned anywhere: its lot id and the corners of its area.
 */
public class ArbitraryPKBean {

    private long pklId;
    private List<LatLonBean> area;

    public long getPklId() {
        return pklId;
    }

    public List<LatLonBean> getArea() {
        return area;
    }
}
