/*
 * The fields are written to the Parcel and read back in the same order, name then mobile; a change
 * to one side must be made on the other. Both values may be null, since writeString and readString
 * carry null.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact person of another car in a multi-car accident: name and mobile, sent with the report
 * and shown again in its details.
 */
public class AccidentPersonContactBean implements Parcelable {

    private String name;
    private String mobile;

    public AccidentPersonContactBean(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    /**
     * Used only by CREATOR; it must read in the order writeToParcel writes.
     */
    protected AccidentPersonContactBean(Parcel in) {
        name = in.readString();
        mobile = in.readString();
    }

    /**
     * Android needs this static field to rebuild the object from a Parcel.
     */
    public static final Creator<AccidentPersonContactBean> CREATOR = new Creator<AccidentPersonContactBean>() {
        @Override
        public AccidentPersonContactBean createFromParcel(Parcel source) {
            return new AccidentPersonContactBean(source);
        }

        @Override
        public AccidentPersonContactBean[] newArray(int size) {
            return new AccidentPersonContactBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads name first, then mobile.
        dest.writeString(this.name);
        dest.writeString(this.mobile);
    }
}
