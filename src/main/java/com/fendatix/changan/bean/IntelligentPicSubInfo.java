/*
 * Holds a booking's plan code, its execution time and the stop name, all as read-only strings.
 */
package com.fendatix.changan.bean;

/**
 * A booked self-driving parking: plan, time and stop.
 */
public class IntelligentPicSubInfo {

    private String planCode;
    private String planExecTime;
    private String pointName;

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanExecTime() {
        return planExecTime;
    }

    public String getPointName() {
        return pointName;
    }
}
