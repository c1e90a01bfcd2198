/*
 * Holds one instalment of a long-rent payment plan (amount, cost name, start and end time strings,
 * stage, pay status, and the ids of the detail and its order) so it can move between Android
 * components as a Parcelable. writeToParcel flattens the eight fields in a fixed sequence. The
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence.
 * LongRentPayDiscountBean uses this CREATOR to rebuild its instalment list.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongRentInstalmentDetailBean implements Parcelable {

    private double detailAmount;
    private String detailCostName;
    private String instalmentEndTime;
    private String instalmentStartTime;
    private long detailId;
    private int detailPayStatus;
    private int instalmentStage;
    private long orderId;

    /**
     * Leaves every number at zero and every string null, so an object can be created first and
     * filled through the setters.
     */
    public LongRentInstalmentDetailBean() {
    }

    public double getDetailAmount() {
        return detailAmount;
    }

    public String getDetailCostName() {
        return detailCostName;
    }

    public long getDetailId() {
        return detailId;
    }

    public int getDetailPayStatus() {
        return detailPayStatus;
    }

    public String getInstalmentEndTime() {
        return instalmentEndTime;
    }

    public int getInstalmentStage() {
        return instalmentStage;
    }

    public String getInstalmentStartTime() {
        return instalmentStartTime;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setDetailAmount(double detailAmount) {
        this.detailAmount = detailAmount;
    }

    public void setDetailCostName(String detailCostName) {
        this.detailCostName = detailCostName;
    }

    public void setDetailId(long detailId) {
        this.detailId = detailId;
    }

    public void setDetailPayStatus(int detailPayStatus) {
        this.detailPayStatus = detailPayStatus;
    }

    public void setInstalmentEndTime(String instalmentEndTime) {
        this.instalmentEndTime = instalmentEndTime;
    }

    public void setInstalmentStage(int instalmentStage) {
        this.instalmentStage = instalmentStage;
    }

    public void setInstalmentStartTime(String instalmentStartTime) {
        this.instalmentStartTime = instalmentStartTime;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only content flag
        // Parcelable defines.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. Each value must be read back with the matching type at
        // the same position in the Parcel constructor, or every later field comes out shifted and
        // wrong.
        dest.writeDouble(this.detailAmount);
        // A null string is allowed here: Parcel writes a null marker and readString returns null
        // again on the other side.
        dest.writeString(this.detailCostName);
        dest.writeString(this.instalmentEndTime);
        dest.writeString(this.instalmentStartTime);
        dest.writeLong(this.detailId);
        dest.writeInt(this.detailPayStatus);
        dest.writeInt(this.instalmentStage);
        dest.writeLong(this.orderId);
    }

    /**
     * Used by CREATOR; reads the fields in exactly the order writeToParcel wrote them.
     */
    protected LongRentInstalmentDetailBean(Parcel in) {
        this.detailAmount = in.readDouble();
        this.detailCostName = in.readString();
        this.instalmentEndTime = in.readString();
        this.instalmentStartTime = in.readString();
        this.detailId = in.readLong();
        this.detailPayStatus = in.readInt();
        this.instalmentStage = in.readInt();
        this.orderId = in.readLong();
    }

    public static final Parcelable.Creator<LongRentInstalmentDetailBean> CREATOR = new Parcelable.Creator<LongRentInstalmentDetailBean>() {
        @Override
        public LongRentInstalmentDetailBean createFromParcel(Parcel source) {
            return new LongRentInstalmentDetailBean(source);
        }

        @Override
        public LongRentInstalmentDetailBean[] newArray(int size) {
            return new LongRentInstalmentDetailBean[size];
        }
    };
}
