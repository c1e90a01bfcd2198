/*
 * Groups three lists, ads, brands and models, in one plain holder. Each list is null until its
 * setter runs, and nothing here checks their contents.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class TestDriveMainResultBean {


    private List<TestDriveAdsBean> ads;
    private List<CarBrandsBean> brands;
    /**
     * This list holds TestDriveCarModelBean items, each of which can also be parcelled on its own.
     */
    private List<TestDriveCarModelBean> models;

    public List<TestDriveAdsBean> getAds() {
        return ads;
    }

    public List<CarBrandsBean> getBrands() {
        return brands;
    }

    public List<TestDriveCarModelBean> getModels() {
        return models;
    }

    public void setAds(List<TestDriveAdsBean> ads) {
        this.ads = ads;
    }

    public void setBrands(List<CarBrandsBean> brands) {
        this.brands = brands;
    }

    public void setModels(List<TestDriveCarModelBean> models) {
        this.models = models;
    }

}
