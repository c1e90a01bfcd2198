/*
 * Read-only totals: money is a double, count and score are ints, and all of them read 0 when
 * unset.
 */
package com.fendatix.changan.bean;

/**
 * Counts of the user's violations: how many, fines and points.
 */
public class ViolationSummaryBean {

    private int count;
    private double money;
    private int score;

    public int getCount() {
        return count;
    }

    public double getMoney() {
        return money;
    }

    public int getScore() {
        return score;
    }
}
