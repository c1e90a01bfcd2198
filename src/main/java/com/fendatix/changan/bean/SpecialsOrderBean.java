/*
 * Holds one special order as a flat bean of 28 fields: addresses, driver and car details, three
 * long times, duration, distance and fee figures, score and assess, and several int fields. Each
 * field has a plain setter and getter, toString prints every field, and the Parcelable methods
 * copy all 28 fields so the order can be handed between Android components. writeToParcel and
 * CREATOR's createFromParcel walk the fields in one shared order that differs from the declaration
 * order, so any field added or moved must be changed in both at the same position.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：特惠订单
 */
public class SpecialsOrderBean implements Parcelable {

    /**
     * Written and read first in the parcel, as a long.
     */
    private long specialId;

    private String fromAddr;

    private int status;

    private String toAddr;

    private String carTypeInfo;

    private String driverPhone;

    private int third;

    /**
     * startTime, addTime and finishTime are longs with no unit fixed by this class; an unset one
     * reads as 0.
     */
    private long startTime;

    private String driverImage;

    private String carNumber;

    private String driverName;

    private String carColor;

    private long addTime;

    private int duration;

    private int kilo;

    private int score;

    private String assess;

    private long finishTime;

    /**
     * thirdFee, mileage and payNeed are doubles and carry binary rounding; for example 0.1 plus
     * 0.2 gives 0.30000000000000004, which shows if they are summed and printed raw.
     */
    private double thirdFee;

    private int carModel;

    /**
     * driverCarColor, driverCarNumber and driverMobile are declared before mobile, but the parcel
     * writes them last, in the reverse order driverMobile, driverCarNumber, driverCarColor.
     */
    private String driverCarColor;

    private String driverCarNumber;

    private String driverMobile;

    /**
     * Written right after carModel in the parcel, ahead of mileage.
     */
    private String mobile;

    private double mileage;

    private double payNeed;

    private int share;

    private String profile;

    /**
     * The setters and getters below do no checks and return values exactly as stored; null strings
     * stay null.
     */
    public void setSpecialId(long specialId) {
        this.specialId = specialId;
    }

    public long getSpecialId() {
        return specialId;
    }

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public String getFromAddr() {
        return fromAddr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    public String getToAddr() {
        return toAddr;
    }

    public void setCarTypeInfo(String carTypeInfo) {
        this.carTypeInfo = carTypeInfo;
    }

    public String getCarTypeInfo() {
        return carTypeInfo;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public int getThird() {
        return third;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setDriverImage(String driverImage) {
        this.driverImage = driverImage;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setKilo(int kilo) {
        this.kilo = kilo;
    }

    public int getKilo() {
        return kilo;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public String getAssess() {
        return assess;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setThirdFee(double thirdFee) {
        this.thirdFee = thirdFee;
    }

    public double getThirdFee() {
        return thirdFee;
    }

    public void setCarModel(int carModel) {
        this.carModel = carModel;
    }

    public int getCarModel() {
        return carModel;
    }

    public void setDriverCarColor(String driverCarColor) {
        this.driverCarColor = driverCarColor;
    }

    public String getDriverCarColor() {
        return driverCarColor;
    }

    public void setDriverCarNumber(String driverCarNumber) {
        this.driverCarNumber = driverCarNumber;
    }

    public String getDriverCarNumber() {
        return driverCarNumber;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public double getMileage() {
        return mileage;
    }

    public void setPayNeed(double payNeed) {
        this.payNeed = payNeed;
    }

    public double getPayNeed() {
        return payNeed;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getShare() {
        return share;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getProfile() {
        return profile;
    }

    /**
     * Builds a debug string of every field in declaration order; strings are wrapped in single
     * quotes and null prints as 'null', so specialId 5 with fromAddr null begins
     * SpecialsOrderBean{specialId=5, fromAddr='null'. Every stored value appears in it, the phone
     * and mobile fields included.
     */
    @Override
    public String toString() {
        return "SpecialsOrderBean{" +
                "specialId=" + specialId +
                ", fromAddr='" + fromAddr + '\'' +
                ", status=" + status +
                ", toAddr='" + toAddr + '\'' +
                ", carTypeInfo='" + carTypeInfo + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", third=" + third +
                ", startTime=" + startTime +
                ", driverImage='" + driverImage + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", driverName='" + driverName + '\'' +
                ", carColor='" + carColor + '\'' +
                ", addTime=" + addTime +
                ", duration=" + duration +
                ", kilo=" + kilo +
                ", score=" + score +
                ", assess='" + assess + '\'' +
                ", finishTime=" + finishTime +
                ", thirdFee=" + thirdFee +
                ", carModel=" + carModel +
                ", driverCarColor='" + driverCarColor + '\'' +
                ", driverCarNumber='" + driverCarNumber + '\'' +
                ", driverMobile='" + driverMobile + '\'' +
                ", mobile='" + mobile + '\'' +
                ", mileage=" + mileage +
                ", payNeed=" + payNeed +
                ", share=" + share +
                ", profile='" + profile + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel is only a stream of typed values with no names, so createFromParcel must read each
     * value with the matching type at the same position as written here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this long were read back with readInt, the reader would take only part of it and
        // every later value would come from the wrong offset.
        dest.writeLong(specialId);
        dest.writeString(fromAddr);
        dest.writeInt(status);
        dest.writeString(toAddr);
        dest.writeString(carTypeInfo);
        dest.writeString(driverPhone);
        dest.writeInt(third);
        dest.writeLong(startTime);
        dest.writeString(driverImage);
        dest.writeString(carNumber);
        dest.writeString(driverName);
        dest.writeString(carColor);
        dest.writeLong(addTime);
        dest.writeInt(duration);
        dest.writeInt(kilo);
        dest.writeInt(score);
        dest.writeString(assess);
        dest.writeLong(finishTime);
        dest.writeDouble(thirdFee);
        dest.writeInt(carModel);
        // mobile goes out before mileage rather than in declaration order; the read at the same
        // position in createFromParcel follows this.
        dest.writeString(mobile);
        dest.writeDouble(mileage);
        dest.writeDouble(payNeed);
        dest.writeInt(share);
        dest.writeString(profile);
        // The three driver fields close the parcel in this order, matching the last three reads.
        dest.writeString(driverMobile);
        dest.writeString(driverCarNumber);
        dest.writeString(driverCarColor);
    }

    /**
     * Builds through the implicit no-arg constructor and assigns private fields directly, which
     * the nested anonymous class is allowed to do; no setters run, so logic placed in a setter is
     * skipped when unparceling.
     */
    public static final Creator<SpecialsOrderBean> CREATOR = new Creator<SpecialsOrderBean>() {
        @Override
        public SpecialsOrderBean createFromParcel(Parcel in) {
            SpecialsOrderBean s = new SpecialsOrderBean();
            s.specialId = in.readLong();
            s.fromAddr = in.readString();
            s.status = in.readInt();
            s.toAddr = in.readString();
            s.carTypeInfo = in.readString();
            s.driverPhone = in.readString();
            s.third = in.readInt();
            s.startTime = in.readLong();
            s.driverImage = in.readString();
            s.carNumber = in.readString();
            s.driverName = in.readString();
            s.carColor = in.readString();
            s.addTime = in.readLong();
            s.duration = in.readInt();
            s.kilo = in.readInt();
            s.score = in.readInt();
            s.assess = in.readString();
            s.finishTime = in.readLong();
            s.thirdFee = in.readDouble();
            s.carModel = in.readInt();
            // Read here, after carModel, to match the write order.
            s.mobile = in.readString();
            s.mileage = in.readDouble();
            s.payNeed = in.readDouble();
            s.share = in.readInt();
            s.profile = in.readString();
            s.driverMobile = in.readString();
            s.driverCarNumber = in.readString();
            // Last value in the parcel; anything written after driverCarColor must be read after
            // this line.
            s.driverCarColor = in.readString();

            return s;
        }

        // Allocates an array of the given size filled with nulls, as the Parcelable.Creator
        // contract requires.
        @Override
        public SpecialsOrderBean[] newArray(int size) {
            return new SpecialsOrderBean[size];
        }
    };
}
