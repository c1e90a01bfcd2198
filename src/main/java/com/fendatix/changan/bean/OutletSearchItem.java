/*
 * Holds one search-history parking lot as read-only values. Nothing in the class writes the
 * fields, so they keep their defaults unless they are filled from outside its methods.
 */
package com.fendatix.changan.bean;

/**
 * A parking lot found by a search, kept in the search history.
 */
public class OutletSearchItem {

    private long parkId;
    private String outlet;
    private String address;
    private String attributeTypeText;
    /**
     * Latitude and longitude read 0.0 when unset, and 0.0 is a real point rather than a missing
     * marker.
     */
    private double latitude;
    private double longitude;

    public long getParkId() {
        return parkId;
    }

    public String getOutlet() {
        return outlet;
    }

    public String getAddress() {
        return address;
    }

    public String getAttributeTypeText() {
        return attributeTypeText;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
