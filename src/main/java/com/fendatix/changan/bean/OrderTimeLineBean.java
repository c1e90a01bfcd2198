/*
 * Implements Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so a round trip through CREATOR gives a new instance with no state.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order that takes a unit car during a time.
 */
public class OrderTimeLineBean implements Parcelable {


    /**
     * Any field given to this class needs a matching read here, in the same order that
     * writeToParcel writes it.
     */
    protected OrderTimeLineBean(Parcel in) {
    }

    public static final Creator<OrderTimeLineBean> CREATOR = new Creator<OrderTimeLineBean>() {
        @Override
        public OrderTimeLineBean createFromParcel(Parcel source) {
            return new OrderTimeLineBean(source);
        }

        @Override
        public OrderTimeLineBean[] newArray(int size) {
            return new OrderTimeLineBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
