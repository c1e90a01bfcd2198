/*
 * Describes one outlet for instant car use as a Parcelable: its location, distance, car count,
 * name, online state, pickup and return fees, and a discount. The only constructor reads from a
 * Parcel in the order writeToParcel writes, and CREATOR calls it. The setters let a holder change
 * values afterwards. parkingNum is the one field left out of the Parcel, so a copy made this way
 * has it 0 until setParkingNum is called.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 及时用车数据
 */

public class InstantOutLetsBean implements Parcelable {
  private int carCount;   //车辆总数
  private double distance;  //距离
  private long pklId;     //取车站点ID

  private double lat;    //纬度
  private double lon;    //经度

  private String name;  //网点名称
  private String space;

  private int type;
  private int isOnline;  //网点状态

  private int parkingCompensation;
  /**
   * Both fees are floats and go through writeFloat and readFloat, not the double methods used for
   * distance and the coordinates.
   */
  private float takeCarFee;//取车费用
  private float returnCarFee;//还车费用

  //折扣信息
  private int discountType;
  private String discountMessage; //折扣信息
  /**
   * Not written to the Parcel, so setParkingNum is the only way it gets a value.
   */
  private int parkingNum;

  /**
   * Reads fields in the same order that writeToParcel writes them. discountMessage comes before
   * discountType both here and there, which differs from the declaration order, and the two
   * methods must stay aligned.
   */
  protected InstantOutLetsBean(Parcel in) {
    carCount = in.readInt();
    distance = in.readDouble();
    pklId = in.readLong();
    lat = in.readDouble();
    lon = in.readDouble();
    name = in.readString();
    space = in.readString();
    type = in.readInt();
    isOnline = in.readInt();
    discountMessage = in.readString();
    discountType = in.readInt();
    parkingCompensation = in.readInt();
    takeCarFee = in.readFloat();
    returnCarFee = in.readFloat();
  }

  public int getCarCount() {
    return carCount;
  }

  public String getDiscountMessage() {
    return discountMessage;
  }

  public int getDiscountType() {
    return discountType;
  }

  public double getDistance() {
    return distance;
  }

  public int getIsOnline() {
    return isOnline;
  }

  public double getLat() {
    return lat;
  }

  public double getLon() {
    return lon;
  }

  public String getName() {
    return name;
  }

  public int getParkingCompensation() {
    return parkingCompensation;
  }

  public int getParkingNum() {
    return parkingNum;
  }

  public long getPklId() {
    return pklId;
  }

  public float getReturnCarFee() {
    return returnCarFee;
  }

  public String getSpace() {
    return space;
  }

  public float getTakeCarFee() {
    return takeCarFee;
  }

  /**
   * 0 means the flattened data holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public int getType() {
    return type;
  }

  /**
   * Writes fourteen fields that match the constructor's reads one for one. Changing one method
   * without the other shifts every read that follows.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(carCount);
    dest.writeDouble(distance);
    dest.writeLong(pklId);
    dest.writeDouble(lat);
    dest.writeDouble(lon);
    dest.writeString(name);
    dest.writeString(space);
    dest.writeInt(type);
    dest.writeInt(isOnline);
    dest.writeString(discountMessage);
    dest.writeInt(discountType);
    dest.writeInt(parkingCompensation);
    dest.writeFloat(takeCarFee);
    dest.writeFloat(returnCarFee);
  }

  /**
   * The framework calls createFromParcel to rebuild an outlet from a Parcel. newArray only
   * allocates an empty array.
   */
  public static final Creator<InstantOutLetsBean> CREATOR = new Creator<InstantOutLetsBean>() {
    @Override
    public InstantOutLetsBean createFromParcel(Parcel in) {
      return new InstantOutLetsBean(in);
    }

    @Override
    public InstantOutLetsBean[] newArray(int size) {
      return new InstantOutLetsBean[size];
    }
  };

  public void setCarCount(int carCount) {
    this.carCount = carCount;
  }

  public void setDiscountMessage(String discountMessage) {
    this.discountMessage = discountMessage;
  }

  public void setDiscountType(int discountType) {
    this.discountType = discountType;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setIsOnline(int isOnline) {
    this.isOnline = isOnline;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLon(double lon) {
    this.lon = lon;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setParkingCompensation(int parkingCompensation) {
    this.parkingCompensation = parkingCompensation;
  }

  public void setParkingNum(int parkingNum) {
    this.parkingNum = parkingNum;
  }

  public void setPklId(long pklId) {
    this.pklId = pklId;
  }

  public void setReturnCarFee(float returnCarFee) {
    this.returnCarFee = returnCarFee;
  }

  public void setSpace(String space) {
    this.space = space;
  }

  public void setTakeCarFee(float takeCarFee) {
    this.takeCarFee = takeCarFee;
  }

  public void setType(int type) {
    this.type = type;
  }
}
