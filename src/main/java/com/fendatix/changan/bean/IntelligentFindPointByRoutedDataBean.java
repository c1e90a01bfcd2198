/*
 * Holds a route stop's ids, name, coordinates and a recommend flag, and passes them between
 * components as a Parcelable. writeToParcel writes five strings and then one byte for the flag,
 * and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stop on a self-driving route.
 */
public class IntelligentFindPointByRoutedDataBean implements Parcelable {

    private String pointId;
    private String pointName;
    private String routeId;
    private String lat;
    private String lon;
    private boolean recommend;

    /**
     * The reads must follow writeToParcel field for field, because a parcel holds only values in
     * sequence and no field names.
     */
    protected IntelligentFindPointByRoutedDataBean(Parcel in) {
        pointId = in.readString();
        pointName = in.readString();
        routeId = in.readString();
        lat = in.readString();
        lon = in.readString();
        // The flag travels as a byte. True is written as 1, and any nonzero byte reads back as
        // true, so 1 returns as true and 0 as false.
        recommend = in.readByte() != 0;
    }

    public static final Creator<IntelligentFindPointByRoutedDataBean> CREATOR = new Creator<IntelligentFindPointByRoutedDataBean>() {
        @Override
        public IntelligentFindPointByRoutedDataBean createFromParcel(Parcel source) {
            return new IntelligentFindPointByRoutedDataBean(source);
        }

        @Override
        public IntelligentFindPointByRoutedDataBean[] newArray(int size) {
            return new IntelligentFindPointByRoutedDataBean[size];
        }
    };

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public boolean isRecommend() {
        return recommend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pointId);
        dest.writeString(this.pointName);
        dest.writeString(this.routeId);
        dest.writeString(this.lat);
        dest.writeString(this.lon);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
    }
}
