/*
 * Holds a point as two doubles and passes it between components as a Parcelable. It can be built
 * from values directly or from a parcel through CREATOR, and both fields are read-only afterwards.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point by latitude and longitude.
 */
public class LatLonBean implements Parcelable {

    private double lat;
    private double lon;

    public LatLonBean(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Reads latitude and then longitude, the order writeToParcel writes them. Because both are
     * doubles, swapping the order on one side alone would silently exchange the two coordinates.
     */
    protected LatLonBean(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
    }

    public static final Creator<LatLonBean> CREATOR = new Creator<LatLonBean>() {
        @Override
        public LatLonBean createFromParcel(Parcel source) {
            return new LatLonBean(source);
        }

        @Override
        public LatLonBean[] newArray(int size) {
            return new LatLonBean[size];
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
