/*
 * One read-only link string, which stays null when not supplied.
 */
package com.fendatix.changan.bean;

/**
 * The page that recommends the app to friends.
 */
public class RecommendUrlBean {

    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }
}
