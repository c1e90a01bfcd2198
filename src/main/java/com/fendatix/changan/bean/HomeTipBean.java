/*
 * Holds a home reminder's type, message, the id of the object it concerns and a delay time. Only
 * the delay time has a setter, so it is the one value callers can change after the bean is built.
 */
package com.fendatix.changan.bean;

/**
 * A reminder shown on the home screen (an order to pay, a car to pick up...), its type, the
 * order it is about and when it runs out.
 */
public class HomeTipBean {

    private long objectId;
    private int type;
    private String message;
    private long delayTime;

    public long getObjectId() {
        return objectId;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }
}
