/*
 * A single image string that can be passed between components as a Parcelable. The Parcel
 * constructor reads back the one string that writeToParcel writes.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of a test-drive car model.
 */
public class TestCarDetailImgs implements Parcelable {

    private String image;

    protected TestCarDetailImgs(Parcel in) {
        image = in.readString();
    }

    public static final Creator<TestCarDetailImgs> CREATOR = new Creator<TestCarDetailImgs>() {
        @Override
        public TestCarDetailImgs createFromParcel(Parcel source) {
            return new TestCarDetailImgs(source);
        }

        @Override
        public TestCarDetailImgs[] newArray(int size) {
            return new TestCarDetailImgs[size];
        }
    };

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null image is written to the parcel and read back as null.
        dest.writeString(this.image);
    }
}
