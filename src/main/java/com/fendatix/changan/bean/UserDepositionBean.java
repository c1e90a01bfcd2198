/*
 * Holds a user's deposit amounts as three doubles plus four UserDepositionFreezeBean breakdowns,
 * one per business slot (carRent, carShare, testDrive, carRelay), and carries them through a
 * Parcel. It is written inside UserAccountBean's parcel, so its own write and read order forms
 * part of that larger stream. The public no-argument constructor allows plain construction, while
 * CREATOR uses the protected Parcel constructor.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDepositionBean implements Parcelable {

    //可退现金（押金）
    private double ableCashDeposit;
    //冻结的押金,
    private double freezeDeposit;
    private double refundCashDeposit;
    //长租押金
    private UserDepositionFreezeBean carRent;
    /**
     * Each of the four slots may be null; writeParcelable and readParcelable carry a null through
     * unchanged.
     */
    private UserDepositionFreezeBean carShare;
    private UserDepositionFreezeBean testDrive;
    private UserDepositionFreezeBean carRelay;

    public double getAbleCashDeposit() {
        return ableCashDeposit;
    }

    public UserDepositionFreezeBean getCarRelay() {
        return carRelay;
    }

    public UserDepositionFreezeBean getCarRent() {
        return carRent;
    }

    public UserDepositionFreezeBean getCarShare() {
        return carShare;
    }

    public double getFreezeDeposit() {
        return freezeDeposit;
    }

    public double getRefundCashDeposit() {
        return refundCashDeposit;
    }

    public UserDepositionFreezeBean getTestDrive() {
        return testDrive;
    }


    public void setAbleCashDeposit(double ableCashDeposit) {
        this.ableCashDeposit = ableCashDeposit;
    }

    public void setCarRelay(UserDepositionFreezeBean carRelay) {
        this.carRelay = carRelay;
    }

    public void setCarRent(UserDepositionFreezeBean carRent) {
        this.carRent = carRent;
    }

    public void setCarShare(UserDepositionFreezeBean carShare) {
        this.carShare = carShare;
    }

    public void setFreezeDeposit(double freezeDeposit) {
        this.freezeDeposit = freezeDeposit;
    }

    public void setRefundCashDeposit(double refundCashDeposit) {
        this.refundCashDeposit = refundCashDeposit;
    }

    public void setTestDrive(UserDepositionFreezeBean testDrive) {
        this.testDrive = testDrive;
    }

    /**
     * Leaves the three amounts at 0.0 and all four slots null until the setters run.
     */
    public UserDepositionBean() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.ableCashDeposit);
        dest.writeDouble(this.freezeDeposit);
        dest.writeDouble(this.refundCashDeposit);
        dest.writeParcelable(this.carRent, flags);
        dest.writeParcelable(this.carShare, flags);
        dest.writeParcelable(this.testDrive, flags);
        dest.writeParcelable(this.carRelay, flags);
    }

    /**
     * Mirrors writeToParcel field by field. A swapped pair of slot reads would silently exchange,
     * say, the carRent and carShare breakdowns.
     */
    protected UserDepositionBean(Parcel in) {
        this.ableCashDeposit = in.readDouble();
        this.freezeDeposit = in.readDouble();
        this.refundCashDeposit = in.readDouble();
        // UserDepositionFreezeBean's class loader lets readParcelable find the nested type.
        this.carRent = in.readParcelable(UserDepositionFreezeBean.class.getClassLoader());
        this.carShare = in.readParcelable(UserDepositionFreezeBean.class.getClassLoader());
        this.testDrive = in.readParcelable(UserDepositionFreezeBean.class.getClassLoader());
        this.carRelay = in.readParcelable(UserDepositionFreezeBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserDepositionBean> CREATOR = new Parcelable.Creator<UserDepositionBean>() {
        @Override
        public UserDepositionBean createFromParcel(Parcel source) {
            return new UserDepositionBean(source);
        }

        @Override
        public UserDepositionBean[] newArray(int size) {
            return new UserDepositionBean[size];
        }
    };
}
