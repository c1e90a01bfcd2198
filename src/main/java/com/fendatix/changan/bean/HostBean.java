/*
 * Pairs a long value named host with a name string and passes them between Android components as a
 * Parcelable. writeToParcel writes the long first and then the string, and the Parcel constructor
 * reads them back in that same order. A null name survives the round trip as null.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HostBean implements Parcelable {


    private long host;
    private String name;

    public long getHost() {
        return host;
    }

    public String getName() {
        return name;
    }

    public void setHost(long host) {
        this.host = host;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.host);
        dest.writeString(this.name);
    }

    public HostBean() {
    }

    protected HostBean(Parcel in) {
        this.host = in.readLong();
        this.name = in.readString();
    }

    public static final Creator<HostBean> CREATOR = new Creator<HostBean>() {
        @Override
        public HostBean createFromParcel(Parcel source) {
            return new HostBean(source);
        }

        @Override
        public HostBean[] newArray(int size) {
            return new HostBean[size];
        }
    };
}
