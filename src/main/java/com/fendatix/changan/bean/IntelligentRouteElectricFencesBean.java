/*
 * Holds one fence corner as a double latitude and longitude; a route keeps these corners in a
 * list.
 */
package com.fendatix.changan.bean;

/**
 * A corner of a self-driving route's fence.
 */
public class IntelligentRouteElectricFencesBean {

    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
