/*
 * A named place with coordinates, passed between components as a Parcelable. It is written as id,
 * name, latitude, lngitude in that order and read back in the same order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A destination the user can pick for a booked ride.
 */
public class YueAddressBean implements Parcelable {

    private int id;
    private String name;
    private double latitude;
    private double lngitude;

    protected YueAddressBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        latitude = in.readDouble();
        // lngitude must stay the last read because it is the last written. Both coordinates are
        // doubles, so a swap would raise no error and would only give wrong positions.
        lngitude = in.readDouble();
    }

    public static final Creator<YueAddressBean> CREATOR = new Creator<YueAddressBean>() {
        @Override
        public YueAddressBean createFromParcel(Parcel source) {
            return new YueAddressBean(source);
        }

        @Override
        public YueAddressBean[] newArray(int size) {
            return new YueAddressBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLngitude() {
        return lngitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.lngitude);
    }
}
