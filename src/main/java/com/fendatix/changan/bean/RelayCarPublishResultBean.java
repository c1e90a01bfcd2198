/*
 * Carries a publish result with its sharing text, and can be passed between Android components as
 * a Parcelable. The Parcel constructor reads back exactly what writeToParcel writes: two longs,
 * then four strings, in one fixed order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A published relay car, with what to share about it.
 */
public class RelayCarPublishResultBean implements Parcelable {

    private long publishId;
    private long shareId;
    private String shareUrl;
    private String title;
    private String describe;
    private String image;

    /**
     * This is the only constructor and it is protected, so code outside the package and subclasses
     * cannot call new on this class. Rebuilt instances come from CREATOR.
     */
    protected RelayCarPublishResultBean(Parcel in) {
        publishId = in.readLong();
        shareId = in.readLong();
        shareUrl = in.readString();
        title = in.readString();
        describe = in.readString();
        image = in.readString();
    }

    public static final Creator<RelayCarPublishResultBean> CREATOR = new Creator<RelayCarPublishResultBean>() {
        @Override
        public RelayCarPublishResultBean createFromParcel(Parcel source) {
            return new RelayCarPublishResultBean(source);
        }

        @Override
        public RelayCarPublishResultBean[] newArray(int size) {
            return new RelayCarPublishResultBean[size];
        }
    };

    public long getPublishId() {
        return publishId;
    }

    public long getShareId() {
        return shareId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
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
        // The order must match the constructor. Reading image before describe would swap those two
        // strings and raise no error, because both are read as plain strings.
        dest.writeLong(this.publishId);
        dest.writeLong(this.shareId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.title);
        dest.writeString(this.describe);
        dest.writeString(this.image);
    }
}
