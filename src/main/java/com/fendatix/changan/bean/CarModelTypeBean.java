/*
 * Read-only holder; models may be null when a brand has no models filled in.
 */
package com.fendatix.changan.bean;

import java.util.ArrayList;

/**
 * A brand with its test-drive car models.
 */
public class CarModelTypeBean {

    private String name;
    private ArrayList<TestDriveCarModelBean> models;

    public String getName() {
        return name;
    }

    public ArrayList<TestDriveCarModelBean> getModels() {
        return models;
    }
}
