/*
 * Holds one outlet entry: a list of LatLonBean points, a car count, an id and a single lat and lon
 * pair. Both Parcel methods handle these five values in the same order. The only constructor reads
 * from a Parcel. toString prints all five fields and shows area through the list's own toString.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InstantParkingLets implements Parcelable {
    private List<LatLonBean> area;//经纬度数组
    private int carCount;//车数
    private long pklId;//网点id
    private double lat;//纬度
    private double lon;//经度




    public List<LatLonBean> getArea() {
        return area;
    }

    public int getCarCount() {
        return carCount;
    }

    public double getLat() {return lat;}

    public double getLon() {return lon;}

    public long getPklId() {
        return pklId;
    }

    public void setArea(List<LatLonBean> area) {
        this.area = area;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public void setLat(double lat) {this.lat = lat;}

    public void setLon(double lon) {this.lon = lon;}

    public void setPklId(long pklId) {
        this.pklId = pklId;
    }

    @Override
    public String toString() {
        return "InstantParkingLets{" +
                "area=" + area +
                ", carCount=" + carCount +
                ", pklId=" + pklId +
                ", lat=" + lat +
                ", lon=" + lon +
                '}';
    }

    protected InstantParkingLets(Parcel in) {
        // createTypedArrayList rebuilds each point with LatLonBean's CREATOR, pairing with
        // writeTypedList below. The list is read first because writeToParcel writes it first.
        area = in.createTypedArrayList(LatLonBean.CREATOR);
        carCount = in.readInt();
        pklId = in.readLong();
        lat = in.readDouble();
        lon = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList requires LatLonBean to be Parcelable and writes each element through its
        // own writeToParcel.
        dest.writeTypedList(area);
        dest.writeInt(carCount);
        dest.writeLong(pklId);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework calls createFromParcel to rebuild an instance. newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<InstantParkingLets> CREATOR = new Creator<InstantParkingLets>() {
        @Override
        public InstantParkingLets createFromParcel(Parcel in) {
            return new InstantParkingLets(in);
        }

        @Override
        public InstantParkingLets[] newArray(int size) {
            return new InstantParkingLets[size];
        }
    };
}
