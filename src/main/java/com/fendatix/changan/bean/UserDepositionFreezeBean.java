/*
 * Holds one deposit breakdown as two amounts, cash and unionpay, and parcels them as two doubles
 * with cash first. The only declared constructor is the protected Parcel one that CREATOR uses.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDepositionFreezeBean implements Parcelable {

    private double cash;
    private double unionpay;

    public double getCash() {
        return cash;
    }

    public double getUnionpay() {
        return unionpay;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setUnionpay(double unionpay) {
        this.unionpay = unionpay;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cash is written before unionpay because the constructor reads them back by position;
        // swapping one side only would swap the two amounts.
        dest.writeDouble(this.cash);
        dest.writeDouble(this.unionpay);
    }

    protected UserDepositionFreezeBean(Parcel in) {
        this.cash = in.readDouble();
        this.unionpay = in.readDouble();
    }

    public static final Parcelable.Creator<UserDepositionFreezeBean> CREATOR = new Parcelable.Creator<UserDepositionFreezeBean>() {
        @Override
        public UserDepositionFreezeBean createFromParcel(Parcel source) {
            return new UserDepositionFreezeBean(source);
        }

        @Override
        public UserDepositionFreezeBean[] newArray(int size) {
            return new UserDepositionFreezeBean[size];
        }
    };
}
