/*
 * Holds one deduction's fee as a double, and its time and reason as plain strings; no field has a
 * setter.
 */
package com.fendatix.changan.bean;

/**
 * A fine taken from the user: amount, time and reason.
 */
public class DeductionBean {

    private double fee;
    private String time;
    private String reason;

    public double getFee() {
        return fee;
    }

    public String getTime() {
        return time;
    }

    public String getReason() {
        return reason;
    }
}
