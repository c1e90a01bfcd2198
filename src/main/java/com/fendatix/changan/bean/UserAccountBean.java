/*
 * Holds a user's account figures (coin count, coupon, commission, money, two link strings and
 * deposit details) plus the zm status fields, and carries them between Android components as a
 * Parcelable. writeToParcel writes eleven fields in one fixed order, and the protected Parcel
 * constructor reads them back in that same order, so the two must always be edited together. The
 * deposit details travel inside this stream as their own Parcelable, UserDepositionBean. The only
 * declared constructor is the protected one that reads a Parcel, and CREATOR is the public entry
 * that calls it.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAccountBean implements Parcelable {
    //是否绑定信用卡
    private int zmIsCanUse;
    //true false  true:已授权
    private boolean zmAuthorized;
    //未申请为0 确认中为1 认证成功为2 认证失败为3
    private int zmStatus;
    /**
     * Kept as received; nothing here derives it from zmStatus, so the two can disagree if they are
     * set separately.
     */
    private String zmStatusText;
    private String balanceUrl;
    private String bankUrl;
    private int    coinCount;
    private double commission;
    private double coupon;
    /**
     * May be null: writeParcelable writes a null marker and readParcelable then restores null, so
     * callers of getDepositInfo must check it.
     */
    private UserDepositionBean depositInfo;
    private double money;


    public String getBalanceUrl() {
        return balanceUrl;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public double getCommission() {
        return commission;
    }

    public double getCoupon() {
        return coupon;
    }

    public UserDepositionBean getDepositInfo() {
        return depositInfo;
    }

    public double getMoney() {
        return money;
    }

    public int getZmIsCanUse() {
        return zmIsCanUse;
    }

    public int getZmStatus() {
        return zmStatus;
    }

    public String getZmStatusText() {
        return zmStatusText;
    }

    public boolean isZmAuthorized() {
        return zmAuthorized;
    }

    public void setBalanceUrl(String balanceUrl) {
        this.balanceUrl = balanceUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setDepositInfo(UserDepositionBean depositInfo) {
        this.depositInfo = depositInfo;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setZmAuthorized(boolean zmAuthorized) {
        this.zmAuthorized = zmAuthorized;
    }

    public void setZmIsCanUse(int zmIsCanUse) {
        this.zmIsCanUse = zmIsCanUse;
    }

    public void setZmStatus(int zmStatus) {
        this.zmStatus = zmStatus;
    }

    public void setZmStatusText(String zmStatusText) {
        this.zmStatusText = zmStatusText;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coinCount);
        dest.writeDouble(this.coupon);
        dest.writeDouble(this.commission);
        dest.writeParcelable(this.depositInfo, flags);
        dest.writeDouble(this.money);
        dest.writeString(this.balanceUrl);
        dest.writeString(this.bankUrl);
        // The boolean goes out as a byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.zmAuthorized ? (byte) 1 : (byte) 0);
        dest.writeInt(this.zmIsCanUse);
        dest.writeInt(this.zmStatus);
        dest.writeString(this.zmStatusText);
    }

    /**
     * Reads positionally in exactly the order writeToParcel wrote, so a mismatch would, for
     * example, load coupon's double into commission without any error.
     */
    protected UserAccountBean(Parcel in) {
        this.coinCount = in.readInt();
        this.coupon = in.readDouble();
        this.commission = in.readDouble();
        // UserDepositionBean's class loader is passed so the nested object's class can be resolved
        // while unparcelling.
        this.depositInfo = in.readParcelable(UserDepositionBean.class.getClassLoader());
        this.money = in.readDouble();
        this.balanceUrl = in.readString();
        this.bankUrl = in.readString();
        this.zmAuthorized = in.readByte() != 0;
        this.zmIsCanUse = in.readInt();
        this.zmStatus = in.readInt();
        this.zmStatusText = in.readString();
    }

    /**
     * Parcel uses this to rebuild instances: createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<UserAccountBean> CREATOR = new Parcelable.Creator<UserAccountBean>() {
        @Override
        public UserAccountBean createFromParcel(Parcel source) {
            return new UserAccountBean(source);
        }

        @Override
        public UserAccountBean[] newArray(int size) {
            return new UserAccountBean[size];
        }
    };
}
