/*
 * A read-only type code and id, with the id kept as a string rather than a number.
 */
package com.fendatix.changan.bean;

/**
 * A push about a self-driving order: its type and id.
 */
public class TestBean {

    private int type;
    private String id;

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
