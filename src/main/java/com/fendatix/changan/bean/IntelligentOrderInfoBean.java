/*
 * Holds a self-driving order's ids, code, status, start time, amount, car model and plate, with
 * its rides and fee lines as two lists. Only callId is numeric; the status, amount and time stay
 * strings, so any comparison or sum needs parsing first.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * A self-driving order.
 */
public class IntelligentOrderInfoBean {

    private long callId;
    private String orderCode;
    private String orderStatus;
    private String orderStartTime;
    private String orderAmount;
    private String model;
    private String plateNo;
    private String routeId;
    private String vehicleId;
    /**
     * Rides and fee lines are separate lists of IntelligentOrderInfoChildsBean and
     * IntelligentOrderFeeDetailBean, and each is null until it is filled in from outside this
     * class.
     */
    private List<IntelligentOrderInfoChildsBean> orderChilds;
    private List<IntelligentOrderFeeDetailBean> priceList;

    public long getCallId() {
        return callId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getModel() {
        return model;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public List<IntelligentOrderInfoChildsBean> getOrderChilds() {
        return orderChilds;
    }

    public List<IntelligentOrderFeeDetailBean> getPriceList() {
        return priceList;
    }
}
