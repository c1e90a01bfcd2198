/*
 * A single name/value pair. Both strings stay null unless they are filled from outside the class.
 */
package com.fendatix.changan.bean;

/**
 * One line of a payment's details.
 */
public class PayItemDetailBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
