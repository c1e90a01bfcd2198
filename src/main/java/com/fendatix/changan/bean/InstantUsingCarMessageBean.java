/*
 * Holds the state of one instant car-rental order: vehicle readings and position, the fee
 * breakdown and totals, deposit and payment status, and the nearest relay station. Values arrive
 * through the public setters or the four-argument constructor. The bean crosses Android component
 * boundaries as a Parcelable, where writeToParcel and the protected Parcel constructor must handle
 * the fields in one identical sequence. Getters return the stored values unchanged, with no
 * conversion or checks, so units and encodings are whatever the setter received.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 承接即时用车的详细费用返回
 */
public class InstantUsingCarMessageBean implements Parcelable {

    /**
     * These seven doubles share one declaration but are parcelled in a different order, with
     * distance and endurance first and the fee fields later, so the Parcel layout cannot be read
     * off the declaration order.
     */
    private double distance, endurance, bookFee, fineFee, insureFee, mileage, mileageFee;
    private List<InstantOrderFeeDetailBean> priceList;
    private String power;
    private List<String> tagList;
    /**
     * Held as an int rather than a boolean and parcelled with writeInt, so any integer code the
     * setter receives survives a round trip unchanged.
     */
    private int ischarging;
    private double lat;
    private double lon;
    /**
     * A 13-digit timestamp is in milliseconds, so one second of difference is 1000 here; it is
     * parcelled as a long, which an int could not hold.
     */
    private long takeTimetl; //结单时间（13位时间戳）
    /**
     * Exposed through getTimeLen and setTimeLen, whose capitalisation differs from the field name.
     */
    private int timelen;     //结单用时(总订单时长单位为秒)
    private double rentFee;     //租金费用
    private double takeDiscountFee;//折扣金额
    private double total;//易创用车计算总费用(分)
    private double payTotal;//支付费用
    private double payCoupon;  //使用优惠券的价值
    /**
     * Parcelled as a single byte, 1 for true and 0 for false; its accessors are isNeedDeposit and
     * setNeedDeposit.
     */
    private boolean isNeedDeposit;  //用户是否需要交纳押金
    private int depositType; //押金类型 0现金 押金现金 1逍遥贷押金
    private double depositAmount;//押金金额 单位分
    private String tips;    //支付tips
    private double ableDeposit; //剩余可以提现的押金
    private double balance;//用户账户余额
    private boolean isOver;  //是否完成支付
    private int status; //易程状态
    private int csqStrength;   //信号强度
    private double chargeTime; //续航时间(充满时间)
    private double takeCarCharge; //可提车时间
    private String publishAddress;  //当前中转站地址
    private int publishStatus;      //当前放车状态
    private String publishTime;  //当前放车时间
    private String carNo;//车牌号
    private double relayLat;
    private double relayLon;        //该车最近的中转站坐标
    private long publishId;         //该车最近的中转站的id
    /**
     * Kept as a String, so a caller checking for the no-free-time case must parse it or compare it
     * with "0" rather than test a number.
     */
    private String freeTakeTime;    //免费时长(分钟) 0为无免费时长

    /**
     * The only public constructor: it fills the four deposit and tip values, and every other field
     * keeps its Java default (0, 0.0, false or null) until a setter or the Parcel constructor sets
     * it.
     */
    public InstantUsingCarMessageBean(boolean isNeedDeposit, int depositType, double depositAmount, String tips) {
        this.isNeedDeposit = isNeedDeposit;
        this.depositType = depositType;
        this.depositAmount = depositAmount;
        this.tips = tips;
    }

    public double getAbleDeposit() {
        return ableDeposit;
    }

    public double getBalance() {
        return balance;
    }

    public double getBookFee() {
        return bookFee;
    }

    public String getCarNo() {
        return carNo;
    }

    public double getChargeTime() {
        return chargeTime;
    }

    public int getCsqStrength() {
        return csqStrength;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public int getDepositType() {
        return depositType;
    }

    public double getDistance() {
        return distance;
    }

    public double getEndurance() {
        return endurance;
    }

    public double getFineFee() {
        return fineFee;
    }

    public String getFreeTakeTime() {
        return freeTakeTime;
    }

    public double getInsureFee() {
        return insureFee;
    }

    public int getIscharging() {
        return ischarging;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getMileage() {
        return mileage;
    }

    public double getMileageFee() {
        return mileageFee;
    }

    public double getPayCoupon() {
        return payCoupon;
    }

    public double getPayTotal() {
        return payTotal;
    }

    public String getPower() {
        return power;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made by a caller change this
     * bean's contents.
     */
    public List<InstantOrderFeeDetailBean> getPriceList() {
        return priceList;
    }

    public String getPublishAddress() {
        return publishAddress;
    }

    public long getPublishId() {
        return publishId;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public double getRelayLat() {
        return relayLat;
    }

    public double getRelayLon() {
        return relayLon;
    }

    public double getRentFee() {
        return rentFee;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Same as the price list: the caller receives the held reference, not a copy.
     */
    public List<String> getTagList() {
        return tagList;
    }

    public double getTakeCarCharge() {
        return takeCarCharge;
    }

    public double getTakeDiscountFee() {
        return takeDiscountFee;
    }

    public long getTakeTimetl() {
        return takeTimetl;
    }

    public int getTimeLen() {
        return timelen;
    }

    public String getTips() {
        return tips;
    }

    public double getTotal() {
        return total;
    }

    public boolean isNeedDeposit() {
        return isNeedDeposit;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setAbleDeposit(double ableDeposit) {
        this.ableDeposit = ableDeposit;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBookFee(double bookFee) {
        this.bookFee = bookFee;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setChargeTime(double chargeTime) {
        this.chargeTime = chargeTime;
    }

    public void setCsqStrength(int csqStrength) {
        this.csqStrength = csqStrength;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndurance(double endurance) {
        this.endurance = endurance;
    }

    public void setFineFee(double fineFee) {
        this.fineFee = fineFee;
    }

    public void setFreeTakeTime(String freeTakeTime) {
        this.freeTakeTime = freeTakeTime;
    }

    public void setInsureFee(double insureFee) {
        this.insureFee = insureFee;
    }

    public void setIscharging(int ischarging) {
        this.ischarging = ischarging;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setMileageFee(double mileageFee) {
        this.mileageFee = mileageFee;
    }

    public void setNeedDeposit(boolean needDeposit) {
        isNeedDeposit = needDeposit;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public void setPayCoupon(double payCoupon) {
        this.payCoupon = payCoupon;
    }

    public void setPayTotal(double payTotal) {
        this.payTotal = payTotal;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setPriceList(List<InstantOrderFeeDetailBean> priceList) {
        this.priceList = priceList;
    }

    public void setPublishAddress(String publishAddress) {
        this.publishAddress = publishAddress;
    }

    public void setPublishId(long publishId) {
        this.publishId = publishId;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRelayLat(double relayLat) {
        this.relayLat = relayLat;
    }

    public void setRelayLon(double relayLon) {
        this.relayLon = relayLon;
    }

    public void setRentFee(double rentFee) {
        this.rentFee = rentFee;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTakeCarCharge(double takeCarCharge) {
        this.takeCarCharge = takeCarCharge;
    }

    public void setTakeDiscountFee(double takeDiscountFee) {
        this.takeDiscountFee = takeDiscountFee;
    }

    public void setTakeTimetl(long takeTimetl) {
        this.takeTimetl = takeTimetl;
    }

    public void setTimeLen(int timelen) {
        this.timelen = timelen;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Covers distance, location, deposit, balance, signal and release-station values; most fee
        // fields, relay coordinates, carNo, status and both lists are left out, so the string is
        // not a full dump of the bean.
        return "InstantUsingCarMessageBean{" +
                "distance=" + distance +
                ", endurance=" + endurance +
                ", power='" + power + '\'' +
                ", ischarging=" + ischarging +
                ", lat=" + lat +
                ", lon=" + lon +
                ", mileage=" + mileage +
                ", takeTimetl=" + takeTimetl +
                ", timelen=" + timelen +
                ", total=" + total +
                ", isNeedDeposit=" + isNeedDeposit +
                ", depositType=" + depositType +
                ", depositAmount=" + depositAmount +
                ", tips='" + tips + '\'' +
                ", ableDeposit=" + ableDeposit +
                ", balance=" + balance +
                ", csqStrength=" + csqStrength +
                ", chargeTime='" + chargeTime + '\'' +
                ", takeCarCharge='" + takeCarCharge + '\'' +
                ", publishAddress='" + publishAddress + '\'' +
                ", publishStatus=" + publishStatus +
                ", publishTime='" + publishTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so the Parcel constructor must read these writes back one
        // for one; inserting, removing or reordering a write here without the same change there
        // shifts every later value into the wrong field or type.
        dest.writeDouble(this.distance);
        dest.writeDouble(this.endurance);
        dest.writeString(this.power);
        dest.writeInt(this.ischarging);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.bookFee);
        dest.writeDouble(this.fineFee);
        dest.writeDouble(this.insureFee);
        dest.writeDouble(this.mileage);
        dest.writeDouble(this.mileageFee);
        dest.writeLong(this.takeTimetl);
        dest.writeInt(this.timelen);
        dest.writeDouble(this.rentFee);
        dest.writeDouble(this.takeDiscountFee);
        dest.writeDouble(this.total);
        // The boolean is encoded as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isNeedDeposit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.depositType);
        dest.writeDouble(this.depositAmount);
        dest.writeString(this.tips);
        dest.writeDouble(this.ableDeposit);
        dest.writeDouble(this.balance);
        dest.writeInt(this.csqStrength);
        dest.writeDouble(this.chargeTime);
        dest.writeDouble(this.takeCarCharge);
        dest.writeString(this.publishAddress);
        dest.writeInt(this.publishStatus);
        dest.writeString(this.publishTime);
        dest.writeDouble(this.relayLat);
        dest.writeDouble(this.relayLon);
        dest.writeLong(this.publishId);
        dest.writeInt(this.status);
        dest.writeString(this.carNo);
        dest.writeString(this.freeTakeTime);
        dest.writeDouble(this.payTotal);
        dest.writeDouble(this.payCoupon);
        dest.writeByte(this.isOver ? (byte) 1 : (byte) 0);
        // Written last; writeStringList records a length before the elements, and a null list is
        // written with a length of -1 so it reads back as null.
        dest.writeStringList(this.tagList);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading the same types in the
     * same order; for example the third read is a String (power) and the fourth an int
     * (ischarging), matching the third and fourth writes.
     */
    protected InstantUsingCarMessageBean(Parcel in) {
        this.distance = in.readDouble();
        this.endurance = in.readDouble();
        this.power = in.readString();
        this.ischarging = in.readInt();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.bookFee = in.readDouble();
        this.fineFee = in.readDouble();
        this.insureFee = in.readDouble();
        this.mileage = in.readDouble();
        this.mileageFee = in.readDouble();
        this.takeTimetl = in.readLong();
        this.timelen = in.readInt();
        this.rentFee = in.readDouble();
        this.takeDiscountFee = in.readDouble();
        this.total = in.readDouble();
        // Any non-zero byte becomes true, so the 1 written for true and the 0 written for false
        // round-trip exactly.
        this.isNeedDeposit = in.readByte() != 0;
        this.depositType = in.readInt();
        this.depositAmount = in.readDouble();
        this.tips = in.readString();
        this.ableDeposit = in.readDouble();
        this.balance = in.readDouble();
        this.csqStrength = in.readInt();
        this.chargeTime = in.readDouble();
        this.takeCarCharge = in.readDouble();
        this.publishAddress = in.readString();
        this.publishStatus = in.readInt();
        this.publishTime = in.readString();
        this.relayLat = in.readDouble();
        this.relayLon = in.readDouble();
        this.publishId = in.readLong();
        this.status = in.readInt();
        this.carNo = in.readString();
        this.freeTakeTime = in.readString();
        this.payTotal = in.readDouble();
        this.payCoupon = in.readDouble();
        this.isOver = in.readByte() != 0;
        // createStringArrayList returns a new ArrayList holding the written strings, or null when
        // the writer recorded a null list, so tagList after unparcelling is never the sender's
        // list object.
        this.tagList = in.createStringArrayList();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor, and newArray allocates a
     * typed array of null slots for parcelled arrays.
     */
    public static final Parcelable.Creator<InstantUsingCarMessageBean> CREATOR = new Parcelable.Creator<InstantUsingCarMessageBean>() {
        @Override
        public InstantUsingCarMessageBean createFromParcel(Parcel source) {
            return new InstantUsingCarMessageBean(source);
        }

        @Override
        public InstantUsingCarMessageBean[] newArray(int size) {
            return new InstantUsingCarMessageBean[size];
        }
    };
}
