/*
 * Carries one record of five plain values through getters and setters with no logic: a long
 * countdownTime, an int orderState and three strings. Unset numbers read as 0 and unset strings as
 * null.
 */
package com.fendatix.changan.bean;

public class TakeCarInfoBean {
    /**
     * Held as a long, unlike orderState, so values beyond 2,147,483,647 fit without overflow.
     */
    private long countdownTime;
    private int orderState;
    private String carModelName;
    private String carNo;
    private String damageUrl;

    public String getCarModelName() {
        return carModelName;
    }

    public String getCarNo() {
        return carNo;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public String getDamageUrl() {
        return damageUrl;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setDamageUrl(String damageUrl) {
        this.damageUrl = damageUrl;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
