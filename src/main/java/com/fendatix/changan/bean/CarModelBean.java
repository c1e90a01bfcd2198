/*
 * One int, type, is carried through the Parcel, and only the Parcel constructor builds an
 * instance. Callers compare the type against 1 to tell an electric car.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The model of a unit car; type 1 is an electric car.
 */
public class CarModelBean implements Parcelable {

    private int type;

    protected CarModelBean(Parcel in) {
        type = in.readInt();
    }

    public static final Creator<CarModelBean> CREATOR = new Creator<CarModelBean>() {
        @Override
        public CarModelBean createFromParcel(Parcel source) {
            return new CarModelBean(source);
        }

        @Override
        public CarModelBean[] newArray(int size) {
            return new CarModelBean[size];
        }
    };

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value carried; a new field must be written here and read in the Parcel
        // constructor in the same order.
        dest.writeInt(this.type);
    }
}
