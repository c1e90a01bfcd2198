/*
 * Holds a set of deposit amounts, a timestamp and four flags, and carries them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must walk the same ten
 * fields in the same order, and that order differs from the declaration order, so a new field has
 * to go in at the same position in both. CREATOR is what the platform calls to rebuild single
 * instances and arrays from a Parcel.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The protected Parcel constructor is the only constructor declared. Declaring it removes Java's
 * implicit no-argument constructor, so the shown code can build an instance only from a Parcel.
 */
public class DepositTypeBean implements Parcelable{




    private long addTime;
    private double balance;
    private double freezeDeposit;
    private boolean isDepositRefounding;
    private boolean isNeed;
    private boolean isPay;

    private boolean isUnionPay;
    private double needDeposit;
    private double standDeposit;

    private double freezeUnion;

    public long getAddTime() {
        return addTime;
    }

    public double getBalance() {
        return balance;
    }

    public double getFreezeDeposit() {
        return freezeDeposit;
    }

    public double getFreezeUnion() {
        return freezeUnion;
    }

    public double getNeedDeposit() {
        return needDeposit;
    }

    public double getStandDeposit() {
        return standDeposit;
    }

    public boolean isDepositRefounding() {
        return isDepositRefounding;
    }

    public boolean isNeed() {
        return isNeed;
    }

    public boolean isPay() {
        return isPay;
    }

    public boolean isUnionPay() {
        return isUnionPay;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDepositRefounding(boolean depositRefounding) {
        isDepositRefounding = depositRefounding;
    }

    public void setFreezeDeposit(double freezeDeposit) {
        this.freezeDeposit = freezeDeposit;
    }

    public void setFreezeUnion(double freezeUnion) {
        this.freezeUnion = freezeUnion;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }

    public void setNeedDeposit(double needDeposit) {
        this.needDeposit = needDeposit;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public void setStandDeposit(double standDeposit) {
        this.standDeposit = standDeposit;
    }

    public void setUnionPay(boolean unionPay) {
        isUnionPay = unionPay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.balance);
        dest.writeByte(this.isNeed ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.needDeposit);
        dest.writeDouble(this.standDeposit);
        dest.writeDouble(this.freezeDeposit);
        dest.writeByte(this.isDepositRefounding ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUnionPay ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.freezeUnion);
        dest.writeLong(this.addTime);
    }

    protected DepositTypeBean(Parcel in) {
        // Reads must mirror writeToParcel exactly, because the Parcel carries no field names. For
        // example, swapping the needDeposit and standDeposit reads here would silently give each
        // field the other's value, since both are doubles.
        this.balance = in.readDouble();
        this.isNeed = in.readByte() != 0;
        this.needDeposit = in.readDouble();
        this.standDeposit = in.readDouble();
        this.freezeDeposit = in.readDouble();
        this.isDepositRefounding = in.readByte() != 0;
        this.isPay = in.readByte() != 0;
        this.isUnionPay = in.readByte() != 0;
        this.freezeUnion = in.readDouble();
        this.addTime = in.readLong();
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray only allocates the array,
     * leaving every slot null.
     */
    public static final Creator<DepositTypeBean> CREATOR = new Creator<DepositTypeBean>() {
        @Override
        public DepositTypeBean createFromParcel(Parcel source) {
            return new DepositTypeBean(source);
        }

        @Override
        public DepositTypeBean[] newArray(int size) {
            return new DepositTypeBean[size];
        }
    };
}
