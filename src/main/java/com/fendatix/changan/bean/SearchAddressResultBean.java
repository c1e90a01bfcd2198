/*
 * Wraps a list of chosen addresses: DataBean entries are built through setters, stored in the list
 * and read back later. Both the wrapper and its entries are mutable, and setList keeps the
 * reference it is given, so changes made to that list elsewhere show here too.
 */
package com.fendatix.changan.bean;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Addresses the user chose before, kept as JSON in the preferences.
 */
public class SearchAddressResultBean {

    /**
     * list is null until setList is called.
     */
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One address: the lot or place, where it is and its lot id (0 for a place).
     */
    public static class DataBean {

        private String outlet;
        private String address;
        private long pklId;
        private double lat;
        private double lon;
        /**
         * poi holds an AMap LatLonPoint beside the separate lat and lon doubles. The setters never
         * sync them, so an entry that needs both must have both set.
         */
        private LatLonPoint poi;

        public String getOutlet() {
            return outlet;
        }

        public String getAddress() {
            return address;
        }

        public long getPklId() {
            return pklId;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public LatLonPoint getPoi() {
            return poi;
        }

        public void setOutlet(String outlet) {
            this.outlet = outlet;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPklId(long pklId) {
            this.pklId = pklId;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setPoi(LatLonPoint poi) {
            this.poi = poi;
        }
    }
}
