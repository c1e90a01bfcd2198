/*
 * Holds a use type's long id and its text, both read only through getters.
 */
package com.fendatix.changan.bean;

/**
 * A type of use that a unit car can be asked for.
 */
public class InstantUnitTypeBean {

    private long id;
    private String text;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
