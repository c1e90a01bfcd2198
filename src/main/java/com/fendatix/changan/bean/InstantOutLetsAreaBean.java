/*
 * Holds a list of corner points, each an AreaBean with latitude and longitude as doubles. The
 * order of the list is the only order of the corners that this class keeps.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * The areas a car may be picked up or returned in.
 */
public class InstantOutLetsAreaBean {

    private List<AreaBean> limitArea;

    public List<AreaBean> getLimitArea() {
        return limitArea;
    }

    /**
     * A corner of an area.
     */
    public static class AreaBean {

        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
