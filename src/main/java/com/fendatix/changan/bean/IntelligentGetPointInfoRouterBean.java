/*
 * Holds a route's id, name, running state and service time, its centre coordinates as doubles, and
 * its fence as a list of corner points.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * A self-driving route: whether it runs, its hours, its centre and its fence.
 */
public class IntelligentGetPointInfoRouterBean {

    private String routeId;
    private String routeName;
    /**
     * The running state is a string, not a boolean, so any check on it compares text rather than
     * testing a flag.
     */
    private String isRunning;
    private String serviceTime;
    private double lat;
    private double lon;
    private List<IntelligentRouteElectricFencesBean> routeElectricFences;

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getIsRunning() {
        return isRunning;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public List<IntelligentRouteElectricFencesBean> getRouteElectricFences() {
        return routeElectricFences;
    }
}
