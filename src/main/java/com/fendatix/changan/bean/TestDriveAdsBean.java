/*
 * Read-only title, image and url strings, each null when not supplied.
 */
package com.fendatix.changan.bean;

/**
 * An ad on the test-drive screen.
 */
public class TestDriveAdsBean {

    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
