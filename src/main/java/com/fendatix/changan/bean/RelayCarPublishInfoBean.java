/*
 * Read-only details of one order that can be published for relay. Nothing in the class writes its
 * fields.
 */
package com.fendatix.changan.bean;

/**
 * A car the user may publish for relay: where it stands, its lot and from when.
 */
public class RelayCarPublishInfoBean {

    private long orderId;
    private String orderCode;
    private String address;
    private double latitude;
    private double longitude;
    /**
     * parkinglot is a long id and reads 0 when unset.
     */
    private long parkinglot;
    /**
     * relayStartTime is a long whose unit and epoch are not fixed here, and it reads 0 when unset.
     */
    private long relayStartTime;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getParkinglot() {
        return parkinglot;
    }

    public long getRelayStartTime() {
        return relayStartTime;
    }
}
