/*
 * Holds one ride's start and end stop names and its amount, all as strings, so the amount is text,
 * not a number.
 */
package com.fendatix.changan.bean;

/**
 * One ride of a self-driving order, from a stop to a stop.
 */
public class IntelligentOrderInfoChildsBean {

    private String startPoint;
    private String endPoint;
    private String orderAmount;

    public String getStartPoint() {
        return startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}
