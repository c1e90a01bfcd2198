/*
 * Holds eight optional strings and passes them between Android components as a Parcelable. Every
 * field is a String, so writeToParcel and the Parcel constructor are a straight sequence of
 * writeString and readString calls in declaration order, and toString prints every field. The
 * accessors for the takeOutlets field are named getTakeOutlet and setTakeOutlet, so any lookup by
 * accessor name must use the singular form.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HolidayIconBean implements Parcelable {


    private String aggr;
    private String car;
    private String msgCenter;
    private String oneKey;
    private String personalCenter;
    private String retOutlets;
    private String store;
    private String takeOutlets;

    public String getAggr() {
        return aggr;
    }

    public String getCar() {
        return car;
    }

    public String getMsgCenter() {
        return msgCenter;
    }

    public String getOneKey() {
        return oneKey;
    }

    public String getPersonalCenter() {
        return personalCenter;
    }

    public String getRetOutlets() {
        return retOutlets;
    }

    public String getStore() {
        return store;
    }

    public String getTakeOutlet() {
        return takeOutlets;
    }

    public void setAggr(String aggr) {
        this.aggr = aggr;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setMsgCenter(String msgCenter) {
        this.msgCenter = msgCenter;
    }

    public void setOneKey(String oneKey) {
        this.oneKey = oneKey;
    }

    public void setPersonalCenter(String personalCenter) {
        this.personalCenter = personalCenter;
    }

    public void setRetOutlets(String retOutlets) {
        this.retOutlets = retOutlets;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setTakeOutlet(String takeOutlet) {
        this.takeOutlets = takeOutlet;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. A null field appears as 'null', so an unset
        // field prints the same as the literal text null.
        return "HolidayIconBean{" +
                "aggr='" + aggr + '\'' +
                ", car='" + car + '\'' +
                ", msgCenter='" + msgCenter + '\'' +
                ", oneKey='" + oneKey + '\'' +
                ", personalCenter='" + personalCenter + '\'' +
                ", retOutlets='" + retOutlets + '\'' +
                ", store='" + store + '\'' +
                ", takeOutlets='" + takeOutlets + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these eight writes is the wire format. Because every entry is a String, a
        // mismatch with the constructor would not fail; it would quietly put values in the wrong
        // fields.
        dest.writeString(this.aggr);
        dest.writeString(this.car);
        dest.writeString(this.msgCenter);
        dest.writeString(this.oneKey);
        dest.writeString(this.personalCenter);
        dest.writeString(this.retOutlets);
        dest.writeString(this.store);
        dest.writeString(this.takeOutlets);
    }

    /**
     * Without this empty constructor, the Parcel constructor would be the only one, leaving no way
     * to create a blank instance to fill through the setters.
     */
    public HolidayIconBean() {
    }

    protected HolidayIconBean(Parcel in) {
        this.aggr = in.readString();
        this.car = in.readString();
        this.msgCenter = in.readString();
        this.oneKey = in.readString();
        this.personalCenter = in.readString();
        this.retOutlets = in.readString();
        this.store = in.readString();
        this.takeOutlets = in.readString();
    }

    public static final Creator<HolidayIconBean> CREATOR = new Creator<HolidayIconBean>() {
        @Override
        public HolidayIconBean createFromParcel(Parcel source) {
            return new HolidayIconBean(source);
        }

        @Override
        public HolidayIconBean[] newArray(int size) {
            return new HolidayIconBean[size];
        }
    };
}
