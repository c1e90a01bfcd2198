/*
 * Holds one payment's amount as a double and its time as a string, both read-only.
 */
package com.fendatix.changan.bean;

/**
 * A payment made for a long rent order.
 */
public class LongRentPayedRecordBean {

    private double payAmount;
    private String payTime;

    public double getPayAmount() {
        return payAmount;
    }

    public String getPayTime() {
        return payTime;
    }
}
