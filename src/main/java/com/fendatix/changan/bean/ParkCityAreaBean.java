/*
 * Read-only values for one area marker on the map. Nothing in the class writes the fields, so
 * unset numbers read 0 and unset strings read null.
 */
package com.fendatix.changan.bean;

/**
 * Cars counted per area of a city, shown on the map when zoomed out.
 */
public class ParkCityAreaBean {

    private long area;
    private String areaName;
    private String cityIcon;
    private int count;
    private int level;
    /**
     * lat and lon are plain doubles with no range check, and they read 0.0 when unset.
     */
    private double lat;
    private double lon;

    public long getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityIcon() {
        return cityIcon;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
