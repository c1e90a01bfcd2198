/*
 * Describes one selectable item made of three strings (parkinglot, parkinglotName and
 * parkinglotAddress) plus a selection flag that travels with it through a Parcel. Instances come
 * from the three-argument constructor, with the flag starting false, or from CREATOR when a Parcel
 * is read.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InstantAutoParkLotBean implements Parcelable {


    private String parkinglot;
    private String parkinglotAddress;
    private String parkinglotName;
    private boolean isSelect;

    /**
     * The argument order is parkinglot, name, address, which differs from the parcel order below.
     * All three are Strings, so passing the address second would swap name and address without any
     * error. isSelect stays at its default of false.
     */
    public InstantAutoParkLotBean(String parkinglot, String parkinglotName, String parkinglotAddress) {
        this.parkinglot = parkinglot;
        this.parkinglotName = parkinglotName;
        this.parkinglotAddress = parkinglotAddress;
    }


    public String getParkinglot() {
        return parkinglot;
    }

    public String getParkinglotAddress() {
        return parkinglotAddress;
    }

    public String getParkinglotName() {
        return parkinglotName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setParkinglot(String parkinglot) {
        this.parkinglot = parkinglot;
    }

    public void setParkinglotAddress(String parkinglotAddress) {
        this.parkinglotAddress = parkinglotAddress;
    }

    public void setParkinglotName(String parkinglotName) {
        this.parkinglotName = parkinglotName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes parkinglot, address, name and then the flag as one byte. The Parcel constructor
        // reads the same sequence and treats any nonzero byte as selected.
        dest.writeString(this.parkinglot);
        dest.writeString(this.parkinglotAddress);
        dest.writeString(this.parkinglotName);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected InstantAutoParkLotBean(Parcel in) {
        this.parkinglot = in.readString();
        this.parkinglotAddress = in.readString();
        this.parkinglotName = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InstantAutoParkLotBean> CREATOR = new Parcelable.Creator<InstantAutoParkLotBean>() {
        @Override
        public InstantAutoParkLotBean createFromParcel(Parcel source) {
            return new InstantAutoParkLotBean(source);
        }

        @Override
        public InstantAutoParkLotBean[] newArray(int size) {
            return new InstantAutoParkLotBean[size];
        }
    };
}
