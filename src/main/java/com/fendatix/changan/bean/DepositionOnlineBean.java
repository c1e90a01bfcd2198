/*
 * Holds one record: two money amounts, a freeze time and a thaw time as long values, a type label,
 * an order id, a remark and an int status, and moves it between Android components as a
 * Parcelable. An instance is built either through the empty public constructor followed by
 * setters, or through CREATOR, which reads the fields back in the order writeToParcel wrote them.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DepositionOnlineBean implements Parcelable{

    private double deductMoney;
    private double freezeMoney;
    private long freezeTime;
    private String freezeTypeStr;
    private long orderId;
    private String remark;
    private int status;
    private long thawTime;

    public double getDeductMoney() {
        return deductMoney;
    }

    public double getFreezeMoney() {
        return freezeMoney;
    }

    public long getFreezeTime() {
        return freezeTime;
    }

    public String getFreezeTypeStr() {
        return freezeTypeStr;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public long getThawTime() {
        return thawTime;
    }

    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    public void setFreezeMoney(double freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public void setFreezeTime(long freezeTime) {
        this.freezeTime = freezeTime;
    }

    public void setFreezeTypeStr(String freezeTypeStr) {
        this.freezeTypeStr = freezeTypeStr;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThawTime(long thawTime) {
        this.thawTime = thawTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The constructor below must read double, double,
        // long, String, long, String, int, long in exactly this sequence.
        dest.writeDouble(this.deductMoney);
        dest.writeDouble(this.freezeMoney);
        dest.writeLong(this.freezeTime);
        // writeString accepts null and readString returns null for it, so freezeTypeStr and remark
        // survive a round trip even when they are unset.
        dest.writeString(this.freezeTypeStr);
        dest.writeLong(this.orderId);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeLong(this.thawTime);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so this empty
     * constructor is what lets callers create an instance without a Parcel.
     */
    public DepositionOnlineBean() {
    }

    protected DepositionOnlineBean(Parcel in) {
        this.deductMoney = in.readDouble();
        this.freezeMoney = in.readDouble();
        this.freezeTime = in.readLong();
        this.freezeTypeStr = in.readString();
        this.orderId = in.readLong();
        this.remark = in.readString();
        this.status = in.readInt();
        this.thawTime = in.readLong();
    }

    /**
     * newArray returns an array whose slots are all null; only createFromParcel builds populated
     * objects.
     */
    public static final Parcelable.Creator<DepositionOnlineBean> CREATOR = new Parcelable.Creator<DepositionOnlineBean>() {
        @Override
        public DepositionOnlineBean createFromParcel(Parcel source) {
            return new DepositionOnlineBean(source);
        }

        @Override
        public DepositionOnlineBean[] newArray(int size) {
            return new DepositionOnlineBean[size];
        }
    };
}
