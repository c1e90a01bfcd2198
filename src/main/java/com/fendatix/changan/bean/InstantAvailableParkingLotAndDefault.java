/*
 * A plain holder that pairs a default image string with a list of InstantAutoParkLotBean entries.
 * Unlike those entries, it implements neither Parcelable nor Serializable.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class InstantAvailableParkingLotAndDefault {


    private String defaultImg;
    private List<InstantAutoParkLotBean> list;

    public String getDefaultImg() {
        return defaultImg;
    }

    public List<InstantAutoParkLotBean> getList() {
        return list;
    }

    public void setDefaultImg(String defaultImg) {
        this.defaultImg = defaultImg;
    }

    public void setList(List<InstantAutoParkLotBean> list) {
        this.list = list;
    }
}
