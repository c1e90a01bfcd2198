/*
 * Holds an order id and type, a ratify flag, a state code and a target id, and sends them through
 * a Parcel in that order, with the boolean packed into one byte.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarAskBean implements Parcelable{

  public long getOrderId() {
    return orderId;
  }

  public int getOrderType() {
    return orderType;
  }

  public boolean isRatify() {
    return ratify;
  }

  public int getState() {
    return state;
  }

  public long getTarget() {
    return target;
  }

  private long orderId;
  private int orderType;
  /**
   * Defaults to true, so a bean built with the no-argument constructor counts as ratified until
   * setRatify(false) is called.
   */
  private boolean ratify = true;//是否通过
  private int state;
  private long target;

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  public void setOrderType(int orderType) {
    this.orderType = orderType;
  }

  public void setRatify(boolean ratify) {
    this.ratify = ratify;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setTarget(long target) {
    this.target = target;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.orderId);
    dest.writeInt(this.orderType);
    // true is written as byte 1 and false as byte 0.
    dest.writeByte(this.ratify ? (byte) 1 : (byte) 0);
    dest.writeInt(this.state);
    dest.writeLong(this.target);
  }

  public CarAskBean() {
  }

  protected CarAskBean(Parcel in) {
    this.orderId = in.readLong();
    this.orderType = in.readInt();
    // Any nonzero byte reads back as true. The field default of true is always overwritten by the
    // value stored in the parcel.
    this.ratify = in.readByte() != 0;
    this.state = in.readInt();
    this.target = in.readLong();
  }

  public static final Parcelable.Creator<CarAskBean> CREATOR = new Parcelable.Creator<CarAskBean>() {
    @Override public CarAskBean createFromParcel(Parcel source) {
      return new CarAskBean(source);
    }

    @Override public CarAskBean[] newArray(int size) {
      return new CarAskBean[size];
    }
  };
}
