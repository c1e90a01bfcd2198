/*
 * A review category with its id and one combined name-and-count string, passed between components
 * as a Parcelable.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A kind of review with its count.
 */
public class TestCarEvaluateReviewsBean implements Parcelable {

    private long id;
    /**
     * Name and count arrive as one string, so nothing here can read the count as a number.
     */
    private String nameAndCount;

    protected TestCarEvaluateReviewsBean(Parcel in) {
        // The long id is read before the string because writeToParcel writes them in that order.
        // Reading the string first would misread the bytes.
        id = in.readLong();
        nameAndCount = in.readString();
    }

    public static final Creator<TestCarEvaluateReviewsBean> CREATOR = new Creator<TestCarEvaluateReviewsBean>() {
        @Override
        public TestCarEvaluateReviewsBean createFromParcel(Parcel source) {
            return new TestCarEvaluateReviewsBean(source);
        }

        @Override
        public TestCarEvaluateReviewsBean[] newArray(int size) {
            return new TestCarEvaluateReviewsBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getNameAndCount() {
        return nameAndCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.nameAndCount);
    }
}
