/*
 * Holds one saved address record: an id, a member number, type and status codes, address text and
 * a description, a latitude/longitude pair as doubles, and add and update times as longs. Plain
 * getters and setters read and write the fields. The Parcelable methods copy all ten fields into a
 * Parcel and back, so the record can travel between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order and with the same
 * types, because a Parcel stores values without field names.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressFavBean implements Parcelable {

    private int csfaId;
    private long csfaMember;
    private int csfaType;
    private String csfaAddress;
    private String csfaDescription;
    private double csfaLatitude;
    private double csfaLongitude;
    private int csfaStatus;
    private long csfaAddTime;
    private long csfaUpdateTime;

    public long getCsfaAddTime() {
        return csfaAddTime;
    }

    public String getCsfaAddress() {
        return csfaAddress;
    }

    public String getCsfaDescription() {
        return csfaDescription;
    }

    public int getCsfaId() {
        return csfaId;
    }

    public double getCsfaLatitude() {
        return csfaLatitude;
    }

    public double getCsfaLongitude() {
        return csfaLongitude;
    }

    public long getCsfaMember() {
        return csfaMember;
    }

    public int getCsfaStatus() {
        return csfaStatus;
    }

    public int getCsfaType() {
        return csfaType;
    }

    public long getCsfaUpdateTime() {
        return csfaUpdateTime;
    }

    public void setCsfaAddTime(long csfaAddTime) {
        this.csfaAddTime = csfaAddTime;
    }

    public void setCsfaAddress(String csfaAddress) {
        this.csfaAddress = csfaAddress;
    }

    public void setCsfaDescription(String csfaDescription) {
        this.csfaDescription = csfaDescription;
    }

    public void setCsfaId(int csfaId) {
        this.csfaId = csfaId;
    }

    public void setCsfaLatitude(double csfaLatitude) {
        this.csfaLatitude = csfaLatitude;
    }

    public void setCsfaLongitude(double csfaLongitude) {
        this.csfaLongitude = csfaLongitude;
    }

    public void setCsfaMember(long csfaMember) {
        this.csfaMember = csfaMember;
    }

    public void setCsfaStatus(int csfaStatus) {
        this.csfaStatus = csfaStatus;
    }

    public void setCsfaType(int csfaType) {
        this.csfaType = csfaType;
    }

    public void setCsfaUpdateTime(long csfaUpdateTime) {
        this.csfaUpdateTime = csfaUpdateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, member, type, address, description, latitude, longitude, status,
        // add time, update time. A new field must go at the same position here and in
        // createFromParcel, or every later value is read into the wrong field.
        dest.writeInt(this.csfaId);
        dest.writeLong(this.csfaMember);
        dest.writeInt(this.csfaType);
        dest.writeString(this.csfaAddress);
        dest.writeString(this.csfaDescription);
        dest.writeDouble(this.csfaLatitude);
        dest.writeDouble(this.csfaLongitude);
        dest.writeInt(this.csfaStatus);
        dest.writeLong(this.csfaAddTime);
        dest.writeLong(this.csfaUpdateTime);
    }

    public static final Creator<AddressFavBean> CREATOR = new Creator<AddressFavBean>() {
        @Override
        public AddressFavBean createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor and then sets the private fields directly,
            // which the anonymous Creator may do because it is nested inside AddressFavBean.
            AddressFavBean addressFavBean = new AddressFavBean();
            addressFavBean.csfaId = in.readInt();
            addressFavBean.csfaMember = in.readLong();
            addressFavBean.csfaType = in.readInt();
            // readString gives null wherever writeToParcel wrote a null string, so a missing
            // address or description stays null after the round trip.
            addressFavBean.csfaAddress = in.readString();
            addressFavBean.csfaDescription = in.readString();
            addressFavBean.csfaLatitude = in.readDouble();
            addressFavBean.csfaLongitude = in.readDouble();
            addressFavBean.csfaStatus = in.readInt();
            addressFavBean.csfaAddTime = in.readLong();
            addressFavBean.csfaUpdateTime = in.readLong();
            return addressFavBean;
        }

        @Override
        public AddressFavBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new AddressFavBean[size];
        }
    };
}
