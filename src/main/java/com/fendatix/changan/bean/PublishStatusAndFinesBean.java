/*
 * A read-only pair: value is a double that reads 0.0 when unset, and status reads false.
 */
package com.fendatix.changan.bean;

/**
 * Whether publishing a relay car costs a fine, and how much.
 */
public class PublishStatusAndFinesBean {

    private boolean status;
    private double value;

    public boolean isStatus() {
        return status;
    }

    public double getValue() {
        return value;
    }
}
