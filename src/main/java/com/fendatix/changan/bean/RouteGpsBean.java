/*
 * One route point that can be passed between components as a Parcelable, written as two doubles
 * and read back in the same order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point on a self-driving route.
 */
public class RouteGpsBean implements Parcelable {

    private double lat;
    private double lon;

    protected RouteGpsBean(Parcel in) {
        // lat must be read first because writeToParcel writes it first. Swapping the reads would
        // silently exchange latitude and longitude, since both are doubles.
        lat = in.readDouble();
        lon = in.readDouble();
    }

    public static final Creator<RouteGpsBean> CREATOR = new Creator<RouteGpsBean>() {
        @Override
        public RouteGpsBean createFromParcel(Parcel source) {
            return new RouteGpsBean(source);
        }

        @Override
        public RouteGpsBean[] newArray(int size) {
            return new RouteGpsBean[size];
        }
    };

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
    }
}
