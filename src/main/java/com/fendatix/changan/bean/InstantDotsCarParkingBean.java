/*
 * Groups five lists from one map result: cars, outlets, parking, relay cars and aggr entries.
 * carList and relayCarList share the InstantCarDetailBean element type. Every list is null until
 * its setter runs, and each getter returns the stored list itself.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class InstantDotsCarParkingBean {
    private List<InstantCarDetailBean> carList;
    private List<InstantOutLetsBean> outlets;
    private List<InstantParkingLets> parking;
    private List<InstantCarDetailBean> relayCarList;
    private List<ParkCityAreaBean> aggr;

    public List<ParkCityAreaBean> getAggr() {
        return aggr;
    }

    public List<InstantCarDetailBean> getCarList() {
        return carList;
    }

    public List<InstantOutLetsBean> getOutlets() {
        return outlets;
    }

    public List<InstantParkingLets> getParking() {
        return parking;
    }

    public List<InstantCarDetailBean> getRelayCarList() {
        return relayCarList;
    }

    public void setAggr(List<ParkCityAreaBean> aggr) {
        this.aggr = aggr;
    }

    public void setCarList(List<InstantCarDetailBean> carList) {
        this.carList = carList;
    }

    public void setOutlets(List<InstantOutLetsBean> outlets) {
        this.outlets = outlets;
    }

    public void setParking(List<InstantParkingLets> parking) {
        this.parking = parking;
    }

    public void setRelayCarList(List<InstantCarDetailBean> relayCarList) {
        this.relayCarList = relayCarList;
    }

    /**
     * Appends each list's own toString, so a null list prints as null and elements print however
     * their classes format themselves; large lists produce long strings.
     */
    @Override
    public String toString() {
        return "InstantDotsCarParkingBean{" +
                "carList=" + carList +
                ", outlets=" + outlets +
                ", parking=" + parking +
                ", relayCarList=" + relayCarList +
                ", aggr=" + aggr +
                '}';
    }
}
