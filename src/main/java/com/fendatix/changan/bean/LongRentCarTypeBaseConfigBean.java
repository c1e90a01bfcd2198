/*
 * Stores the three strings cscmcUrl, cscmcName and cscmcValue, set by the public constructor or by
 * setters, and flattens them into an Android Parcel. The configList inside
 * LongRentCarTypeDetailBean is parcelled element by element through this class's writeToParcel and
 * CREATOR.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongRentCarTypeBaseConfigBean implements Parcelable {

    private String cscmcUrl;
    private String cscmcName;
    private String cscmcValue;

    public LongRentCarTypeBaseConfigBean(String cscmcUrl, String cscmcName, String cscmcValue) {
        this.cscmcUrl = cscmcUrl;
        this.cscmcName = cscmcName;
        this.cscmcValue = cscmcValue;
    }

    public String getCscmcName() {
        return cscmcName;
    }

    public String getCscmcUrl() {
        return cscmcUrl;
    }

    public String getCscmcValue() {
        return cscmcValue;
    }

    public void setCscmcName(String cscmcName) {
        this.cscmcName = cscmcName;
    }

    public void setCscmcUrl(String cscmcUrl) {
        this.cscmcUrl = cscmcUrl;
    }

    public void setCscmcValue(String cscmcValue) {
        this.cscmcValue = cscmcValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go out in url, name, value order. writeString accepts null and readString
        // returns it, so absent values survive the round trip.
        dest.writeString(this.cscmcUrl);
        dest.writeString(this.cscmcName);
        dest.writeString(this.cscmcValue);
    }

    protected LongRentCarTypeBaseConfigBean(Parcel in) {
        // Must read in the same order writeToParcel wrote. Because all three fields are strings of
        // the same type, a mismatch would silently swap values instead of failing.
        this.cscmcUrl = in.readString();
        this.cscmcName = in.readString();
        this.cscmcValue = in.readString();
    }

    public static final Creator<LongRentCarTypeBaseConfigBean> CREATOR = new Creator<LongRentCarTypeBaseConfigBean>() {
        @Override
        public LongRentCarTypeBaseConfigBean createFromParcel(Parcel source) {
            return new LongRentCarTypeBaseConfigBean(source);
        }

        @Override
        public LongRentCarTypeBaseConfigBean[] newArray(int size) {
            return new LongRentCarTypeBaseConfigBean[size];
        }
    };
}
