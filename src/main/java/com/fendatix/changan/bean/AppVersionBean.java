/*
 * Describes an app version with a file URL, a version string, text content and an integer upgrade
 * flag, and moves these four values through a Parcel in the order fileUrl, version, content,
 * upgradeFlag.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AppVersionBean implements Parcelable {

  private String fileUrl;
  private String version;
  private String content;
  /**
   * Kept as a plain int; this class does not interpret its values.
   */
  private int upgradeFlag;

  public String getContent() {
    return content;
  }

  public String getFileUrl() {
    return fileUrl;
  }

  public int getUpgradeFlag() {
    return upgradeFlag;
  }

  public String getVersion() {
    return version;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
  }

  public void setUpgradeFlag(int upgradeFlag) {
    this.upgradeFlag = upgradeFlag;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.fileUrl);
    dest.writeString(this.version);
    dest.writeString(this.content);
    dest.writeInt(this.upgradeFlag);
  }

  /**
   * The only constructor reads from a Parcel, so later changes go through the setters. It must
   * read in the writeToParcel order, or the three strings would land in the wrong fields.
   */
  protected AppVersionBean(Parcel in) {
    this.fileUrl = in.readString();
    this.version = in.readString();
    this.content = in.readString();
    this.upgradeFlag = in.readInt();
  }

  public static final Creator<AppVersionBean> CREATOR = new Creator<AppVersionBean>() {
    @Override public AppVersionBean createFromParcel(Parcel source) {
      return new AppVersionBean(source);
    }

    @Override public AppVersionBean[] newArray(int size) {
      return new AppVersionBean[size];
    }
  };
}
