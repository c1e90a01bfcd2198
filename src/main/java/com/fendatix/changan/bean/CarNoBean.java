/*
 * A Parcelable holder for an id and three strings. The only declared constructor reads these four
 * fields from a Parcel. writeToParcel writes them in the same order that the constructor reads
 * them. That order is cscId, then the end time, the number and the start time.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarNoBean implements Parcelable {
    private long cscId;
    private String cscCarEndTime;
    private String cscCarNo;
    private String cscCarStartTime;

    /**
     * Read order must stay identical to writeToParcel; swapping two readString calls would
     * silently swap the string fields on the receiving side.
     */
    protected CarNoBean(Parcel in) {
        cscId = in.readLong();
        cscCarEndTime = in.readString();
        cscCarNo = in.readString();
        cscCarStartTime = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public, static and final.
     */
    public static final Creator<CarNoBean> CREATOR = new Creator<CarNoBean>() {
        @Override
        public CarNoBean createFromParcel(Parcel in) {
            return new CarNoBean(in);
        }

        @Override
        public CarNoBean[] newArray(int size) {
            return new CarNoBean[size];
        }
    };

    public String getCscCarEndTime() {
        return cscCarEndTime;
    }

    public String getCscCarNo() {
        return cscCarNo;
    }

    public String getCscCarStartTime() {
        return cscCarStartTime;
    }

    public long getCscId() {
        return cscId;
    }

    public void setCscCarEndTime(String cscCarEndTime) {
        this.cscCarEndTime = cscCarEndTime;
    }

    public void setCscCarNo(String cscCarNo) {
        this.cscCarNo = cscCarNo;
    }

    public void setCscCarStartTime(String cscCarStartTime) {
        this.cscCarStartTime = cscCarStartTime;
    }

    public void setCscId(long cscId) {
        this.cscId = cscId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long goes first, then three strings in the same order the constructor consumes them.
        dest.writeLong(cscId);
        dest.writeString(cscCarEndTime);
        dest.writeString(cscCarNo);
        dest.writeString(cscCarStartTime);
    }
}
