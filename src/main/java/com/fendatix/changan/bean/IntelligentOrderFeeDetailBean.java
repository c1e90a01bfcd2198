/*
 * Holds a fee line's name and total fee, both as strings, so the fee is kept as text.
 */
package com.fendatix.changan.bean;

/**
 * One fee line of a self-driving order.
 */
public class IntelligentOrderFeeDetailBean {

    private String name;
    private String totalFee;

    public String getName() {
        return name;
    }

    public String getTotalFee() {
        return totalFee;
    }
}
