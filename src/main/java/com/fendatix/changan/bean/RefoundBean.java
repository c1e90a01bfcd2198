/*
 * Read-only refund progress. remainDays and totalDays are stored separately, and nothing here
 * checks that remainDays does not exceed totalDays.
 */
package com.fendatix.changan.bean;

/**
 * A refund under way: amount and days left.
 */
public class RefoundBean {

    private double amount;
    private int remainDays;
    private int totalDays;

    public double getAmount() {
        return amount;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public int getTotalDays() {
        return totalDays;
    }
}
