/*
 * Describes a banner or popup entry: a title, a jump-button link, picture and popup image URLs, an
 * optional ShareBean, and type, cycle and action-type values. Besides the no-argument constructor,
 * two convenience constructors fill only the popup URL, or only the title, link and popup URL.
 * Every field they leave out stays null or 0.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Banner or popup entry. The parcel order is title, linkUrl, picUrl, popupUrl, share, type, cycle, actionType,
 * and the Parcel constructor must read in the same order.
 */
public class BannerImageBean implements Parcelable{

  private int type;
  /**
   * cycle is stored as a string, not a number, and is parceled right after type.
   */
  private String cycle;

  private String title;

  /**
   *跳转按钮的url
   */
  private String linkUrl;
  private String picUrl;
  /**
   * 弹窗图片URL
   */
  private String popupUrl;

  /**
   * 分享实体类
   */
  private ShareBean share;
  private int actionType;

  public BannerImageBean() {
  }

  public int getActionType() {
    return actionType;
  }

  public String getCycle() {
    return cycle;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public String getPicUrl() {
    return picUrl;
  }

  public String getPopupUrl() {
    return popupUrl;
  }

  public ShareBean getShare() {
    return share;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public void setActionType(int actionType) {
    this.actionType = actionType;
  }

  public void setCycle(String cycle) {
    this.cycle = cycle;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
  }

  public void setPopupUrl(String popupUrl) {
    this.popupUrl = popupUrl;
  }

  public void setShare(ShareBean share) {
    this.share = share;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Only popupUrl is set; type and actionType stay 0 and every other reference field stays null.
   */
  public BannerImageBean(String popupUrl) {
    this.popupUrl = popupUrl;
  }

  /**
   * picUrl, share and cycle stay null, and both int fields stay 0.
   */
  public BannerImageBean(String title, String linkUrl, String popupUrl) {
    this.title = title;
    this.linkUrl = linkUrl;
    this.popupUrl = popupUrl;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeString(this.linkUrl);
    dest.writeString(this.picUrl);
    dest.writeString(this.popupUrl);
    // writeParcelable records the ShareBean's class name before its data, which is why the
    // constructor reads it back with a class loader. A null share is written as null and reads
    // back as null.
    dest.writeParcelable(this.share,flags);
    dest.writeInt(this.type);
    dest.writeString(this.cycle);
    dest.writeInt(this.actionType);
  }

  protected BannerImageBean(Parcel in) {
    this.title = in.readString();
    this.linkUrl = in.readString();
    this.picUrl = in.readString();
    this.popupUrl = in.readString();
    // ShareBean's class loader is passed so the class named in the parcel can be found during
    // unparceling.
    this.share=in.readParcelable(ShareBean.class.getClassLoader());
    this.type = in.readInt();
    this.cycle = in.readString();
    this.actionType = in.readInt();
  }

  public static final Parcelable.Creator<BannerImageBean> CREATOR =
      new Parcelable.Creator<BannerImageBean>() {
        @Override public BannerImageBean createFromParcel(Parcel source) {
          return new BannerImageBean(source);
        }

        @Override public BannerImageBean[] newArray(int size) {
          return new BannerImageBean[size];
        }
      };
}
