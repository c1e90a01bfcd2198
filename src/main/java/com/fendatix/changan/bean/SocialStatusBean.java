/*
 * Read-only binding state of one platform. stat reads 0 when unset, so a missing value looks the
 * same as not bound.
 */
package com.fendatix.changan.bean;

/**
 * Whether an account of a social platform is bound: stat 0 is not bound.
 */
public class SocialStatusBean {

    private int type;
    private String name;
    private String text;
    private int stat;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public int getStat() {
        return stat;
    }
}
