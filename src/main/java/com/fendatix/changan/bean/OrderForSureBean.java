/*
 * Carries only the new order's id, kept as a string, unlike the long order ids of other beans
 * here.
 */
package com.fendatix.changan.bean;

/**
 * The order made by confirming a self-driving ride.
 */
public class OrderForSureBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
