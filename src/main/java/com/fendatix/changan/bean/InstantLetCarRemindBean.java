/*
 * Carries only a parking lot name, read through its getter and never set within this class.
 */
package com.fendatix.changan.bean;

/**
 * A parking lot where a car the user asked to be reminded about is free again.
 */
public class InstantLetCarRemindBean {

    private String parkinglotName;

    public String getParkinglotName() {
        return parkinglotName;
    }
}
