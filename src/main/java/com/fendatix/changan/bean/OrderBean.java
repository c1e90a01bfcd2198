/*
 * Holds one listed order's id, its type and subtype codes with their texts, status code and text,
 * short-rent type, car, pick-up time, pick-up and return lots, and an overtime value. The codes
 * come as ints alongside ready-made texts, so the texts can be displayed while logic branches on
 * type and status.
 */
package com.fendatix.changan.bean;

/**
 * An order in the user's order list.
 */
public class OrderBean {

    private long orderId;
    private int type;
    private String typeText;
    private int subType;
    private int status;
    private String statusText;
    private int shortRentType;
    private String carModel;
    private String carNo;
    private String takeTime;
    private String takeParkinglot;
    private String retParkinglot;
    /**
     * overtime is a long whose unit is not set in this class, and it stays 0 when no value is
     * given.
     */
    private long overtime;

    public long getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public int getSubType() {
        return subType;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getShortRentType() {
        return shortRentType;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public String getTakeParkinglot() {
        return takeParkinglot;
    }

    public String getRetParkinglot() {
        return retParkinglot;
    }

    public long getOvertime() {
        return overtime;
    }
}
