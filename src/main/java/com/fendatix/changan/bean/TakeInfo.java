/*
 * create builds an entry with a type and two resource ids; the image Uri, LatLng position, address
 * and time are then filled in through public fields. The class is Parcelable, so an entry can
 * cross Android component boundaries. A Parcel is read back by position, so writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.fendatix.changan.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

public class TakeInfo implements Parcelable {
    public int type;
    public int hintResId;
    public int maskResId;

    public Uri imageUri;
    public LatLng position;
    public String address;
    public long time;

    public TakeInfo() {
    }

    /**
     * Sets only the three int fields. imageUri, position and address stay null and time stays 0
     * until they are assigned directly.
     */
    public static TakeInfo create(int type, int hintResId, int maskResId) {
        TakeInfo takeInfo = new TakeInfo();
        takeInfo.type = type;
        takeInfo.hintResId = hintResId;
        takeInfo.maskResId = maskResId;
        return takeInfo;
    }


    /**
     * Android looks up this static CREATOR field to rebuild instances, and both of its methods
     * delegate to the Parcel constructor or plain array allocation.
     */
    public static final Creator<TakeInfo> CREATOR = new Creator<TakeInfo>() {
        @Override
        public TakeInfo createFromParcel(Parcel source) {
            return new TakeInfo(source);
        }

        @Override
        public TakeInfo[] newArray(int size) {
            return new TakeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is type, hintResId, maskResId, imageUri, position, address, time. Moving
        // one write without moving the matching read shifts every later value.
        dest.writeInt(this.type);
        dest.writeInt(this.hintResId);
        dest.writeInt(this.maskResId);
        dest.writeParcelable(this.imageUri, flags);
        dest.writeParcelable(this.position, flags);
        dest.writeString(this.address);
        dest.writeLong(this.time);
    }

    protected TakeInfo(Parcel in) {
        this.type = in.readInt();
        this.hintResId = in.readInt();
        this.maskResId = in.readInt();
        // Each nested Parcelable is read with its own class's loader so that its CREATOR can be
        // found.
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        this.position = in.readParcelable(LatLng.class.getClassLoader());
        this.address = in.readString();
        this.time = in.readLong();
    }
}
