/*
 * Holds one fee line: name, count and text as strings, the total fee and coupon part as doubles, a
 * price type code and an over flag. The count is kept as a string, so it is stored as given rather
 * than as a number.
 */
package com.fendatix.changan.bean;

/**
 * One fee line of an instant order.
 */
public class InstantOrderFeeDetailBean {

    private String name;
    private String count;
    private String text;
    private double totalFee;
    private double payCoupon;
    private int priceType;
    private boolean over;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public double getPayCoupon() {
        return payCoupon;
    }

    public int getPriceType() {
        return priceType;
    }

    public boolean isOver() {
        return over;
    }
}
