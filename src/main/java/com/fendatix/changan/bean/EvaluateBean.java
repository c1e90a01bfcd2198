/*
 * Holds a label's numeric id and its name; both are only read through getters.
 */
package com.fendatix.changan.bean;

/**
 * A label that an order's evaluation can pick.
 */
public class EvaluateBean {

    private int lid;
    private String lname;

    public int getLid() {
        return lid;
    }

    public String getLname() {
        return lname;
    }
}
