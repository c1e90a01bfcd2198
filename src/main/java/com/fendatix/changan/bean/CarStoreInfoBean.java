/*
 * Holds a store's id, name, address, distance, coordinates, phone and thumbnail, and passes them
 * between components as a Parcelable. writeToParcel writes the eight fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. Apart from
 * that, the fields are only read through getters.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store offering test drives: where it is, how far and how to call it.
 */
public class CarStoreInfoBean implements Parcelable {

    private long id;
    private String name;
    private String address;
    /**
     * Distance and the two coordinates are kept as strings, exactly as received, so nothing here
     * checks their unit or number format.
     */
    private String distance;
    private String lat;
    private String lon;
    private String telphone;
    private String thumbnail;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A parcel holds no field
     * names, so adding, dropping or moving a field in only one of the two places shifts every
     * later read.
     */
    protected CarStoreInfoBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        address = in.readString();
        distance = in.readString();
        lat = in.readString();
        lon = in.readString();
        telphone = in.readString();
        thumbnail = in.readString();
    }

    /**
     * The platform uses this static field to rebuild single instances and arrays of this type;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<CarStoreInfoBean> CREATOR = new Creator<CarStoreInfoBean>() {
        @Override
        public CarStoreInfoBean createFromParcel(Parcel source) {
            return new CarStoreInfoBean(source);
        }

        @Override
        public CarStoreInfoBean[] newArray(int size) {
            return new CarStoreInfoBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.distance);
        dest.writeString(this.lat);
        dest.writeString(this.lon);
        dest.writeString(this.telphone);
        dest.writeString(this.thumbnail);
    }
}
