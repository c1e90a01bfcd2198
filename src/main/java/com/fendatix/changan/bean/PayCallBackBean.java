/*
 * Holds a single read-only order state, which reads 0 without a value.
 */
package com.fendatix.changan.bean;

/**
 * What the backend says after a payment: the new state of the order.
 */
public class PayCallBackBean {

    private int orderState;

    public int getOrderState() {
        return orderState;
    }
}
