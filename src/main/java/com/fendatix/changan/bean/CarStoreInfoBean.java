package com.fendatix.changan.bean;

/**
 * A store offering test drives: where it is, how far and how to call it.
 */
public class CarStoreInfoBean {

    private long id;
    private String name;
    private String address;
    private String distance;
    private String lat;
    private String lon;
    private String telphone;
    private String thumbnail;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
