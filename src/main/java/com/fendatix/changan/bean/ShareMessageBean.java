/*
 * Holds the content of one share: description, image, invitation link, share link and title
 * strings, plus a target SHARE_MEDIA platform. It implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the five strings in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that order. The platform is not
 * written, so a copy rebuilt from a parcel has a null platform until setPlatform is called again.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 功能：分享的bean类
 */


public class ShareMessageBean implements Parcelable {

    private String describe;
    private String image;
    private String invitation_url;
    private String share_url;
    private String title;

    private SHARE_MEDIA platform;

    /**
     * Empty constructor for building an instance through setters; the Parcel constructor serves
     * CREATOR.
     */
    public ShareMessageBean() {
    }

    /**
     * Reads must follow the write order describe, image, invitation_url, share_url, title;
     * swapping two reads would put, for example, the image string into describe.
     */
    protected ShareMessageBean(Parcel in) {
        describe = in.readString();
        image = in.readString();
        invitation_url = in.readString();
        share_url = in.readString();
        title = in.readString();
    }

    public static final Creator<ShareMessageBean> CREATOR = new Creator<ShareMessageBean>() {
        @Override
        public ShareMessageBean createFromParcel(Parcel in) {
            return new ShareMessageBean(in);
        }

        @Override
        public ShareMessageBean[] newArray(int size) {
            return new ShareMessageBean[size];
        }
    };

    public String getDescribe() {
        return describe;
    }

    public String getImage() {
        return image;
    }

    public String getInvitation_url() {
        return invitation_url;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInvitation_url(String invitation_url) {
        this.invitation_url = invitation_url;
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(describe);
        dest.writeString(image);
        dest.writeString(invitation_url);
        dest.writeString(share_url);
        dest.writeString(title);
    }
}
