/*
 * Holds a vehicle id, a heading as a float, and the track as a list of nested LocationBean points
 * with double latitude and longitude. The heading belongs to the whole track, since each
 * LocationBean carries only coordinates.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * The track of a self-driving vehicle.
 */
public class IntelligentVehicleTrackBean {

    private String vehicleId;
    private float direction;
    private List<LocationBean> location;

    public String getVehicleId() {
        return vehicleId;
    }

    public float getDirection() {
        return direction;
    }

    public List<LocationBean> getLocation() {
        return location;
    }

    /**
     * A point of the track.
     */
    public static class LocationBean {

        private double lat;
        private double lon;

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
