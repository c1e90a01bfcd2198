/*
 * Carries four share strings across Android components as a Parcelable. writeToParcel and the
 * Parcel constructor use the same order: title, desc, icon, url.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a page shares: title, text, icon and link.
 */
public class ShareBean implements Parcelable {

    private String title;
    private String desc;
    private String icon;
    private String url;

    /**
     * Strings are read by position only, so a new field must go at the same place in both methods,
     * or every string after it is shifted.
     */
    protected ShareBean(Parcel in) {
        title = in.readString();
        desc = in.readString();
        icon = in.readString();
        url = in.readString();
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            // Produces an array of the given length with every slot null.
            return new ShareBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.icon);
        dest.writeString(this.url);
    }
}
