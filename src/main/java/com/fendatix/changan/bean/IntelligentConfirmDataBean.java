/*
 * Carries only the long id of the confirmed call.
 */
package com.fendatix.changan.bean;

/**
 * A confirmed call of a self-driving car.
 */
public class IntelligentConfirmDataBean {

    private long callId;

    public long getCallId() {
        return callId;
    }
}
