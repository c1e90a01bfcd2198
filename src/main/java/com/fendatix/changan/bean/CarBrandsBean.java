/*
 * Id, name and image are written to the Parcel and read back in that order; a change to one side
 * must be made on the other. The only constructor reads from a Parcel, so the code here creates
 * brands only through CREATOR.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A car brand that test drives are offered for.
 */
public class CarBrandsBean implements Parcelable {

    private long id;
    private String name;
    private String image;

    protected CarBrandsBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        image = in.readString();
    }

    public static final Creator<CarBrandsBean> CREATOR = new Creator<CarBrandsBean>() {
        @Override
        public CarBrandsBean createFromParcel(Parcel source) {
            return new CarBrandsBean(source);
        }

        @Override
        public CarBrandsBean[] newArray(int size) {
            return new CarBrandsBean[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: long id, then name, then image.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
    }
}
