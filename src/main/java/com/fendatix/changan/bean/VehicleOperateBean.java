/*
 * Read-only text for one guide entry. thum and content are strings whose format is not interpreted
 * here.
 */
package com.fendatix.changan.bean;

/**
 * A kind of car the user can learn to drive, with its guide.
 */
public class VehicleOperateBean {

    private String title;
    private String introduction;
    private String thum;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getThum() {
        return thum;
    }

    public String getContent() {
        return content;
    }
}
