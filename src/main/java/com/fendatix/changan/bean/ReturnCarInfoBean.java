/*
 * Read-only return place and time. retTime is a long whose unit is not fixed here, and all numbers
 * read 0 when unset.
 */
package com.fendatix.changan.bean;

/**
 * Where and when a car is to be returned.
 */
public class ReturnCarInfoBean {

    private String retAddr;
    private long retTime;
    private double latitude;
    private double longitude;

    public String getRetAddr() {
        return retAddr;
    }

    public long getRetTime() {
        return retTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
