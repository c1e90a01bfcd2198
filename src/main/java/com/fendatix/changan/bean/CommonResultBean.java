/*
 * A generic result that adds a string-keyed HashMap of data to the success, code and text fields
 * it inherits. It is Parcelable. The flag goes out as a one-element boolean array, the code and
 * text as strings, and the map through Parcel's map support. The creator reads these back in the
 * same order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * The type parameter is not kept through a Parcel; after unparceling, map values have whatever
 * runtime types Parcel restored.
 */
public class CommonResultBean<T> extends CommonDataBean implements Parcelable {

    private HashMap<String, T> data;

    public CommonResultBean() {
    }

    /**
     * Lets a caller build a result with only the success flag set; code, text and data stay null.
     */
    public CommonResultBean(Boolean success) {
        this.success = success;
    }

    public static final Parcelable.Creator<CommonResultBean> CREATOR = new Parcelable.Creator<CommonResultBean>() {
        @Override
        public CommonResultBean createFromParcel(Parcel parcel) {
            CommonResultBean result = new CommonResultBean();
            // The array length must be 1 to match the single-element array written in
            // writeToParcel; readBooleanArray needs an array of the written length.
            boolean[] booleans = new boolean[1];
            parcel.readBooleanArray(booleans);
            result.success = booleans[0];
            result.code = parcel.readString();
            result.text = parcel.readString();
            // readHashMap returns a raw map, so assigning it here is unchecked; this class's
            // loader is used to resolve any parcelable values inside it.
            result.data = parcel.readHashMap(CommonResultBean.class.getClassLoader());
            return result;
        }

        @Override
        public CommonResultBean[] newArray(int size) {
            return new CommonResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Wraps the flag in an array because the creator reads it back with readBooleanArray.
        parcel.writeBooleanArray(new boolean[]{success});
        parcel.writeString(code);
        parcel.writeString(text);
        // Values in the map must be types Parcel.writeMap can encode, or writing throws at
        // runtime.
        parcel.writeMap(data);
    }

    public HashMap<String, T> getData() {
        return data;
    }

    public void setData(HashMap<String, T> data) {
        this.data = data;
    }
}
