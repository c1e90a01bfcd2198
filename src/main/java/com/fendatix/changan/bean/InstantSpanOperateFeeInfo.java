/*
 * Holds the return-car and dispatch fees as doubles next to an amount kept as a string. The class
 * never works out the amount from the two fees.
 */
package com.fendatix.changan.bean;

/**
 * The fees for returning a car in another area than it was taken.
 */
public class InstantSpanOperateFeeInfo {

    private String amount;
    private double returnCarFee;
    private double dispatchFee;

    public String getAmount() {
        return amount;
    }

    public double getReturnCarFee() {
        return returnCarFee;
    }

    public double getDispatchFee() {
        return dispatchFee;
    }
}
