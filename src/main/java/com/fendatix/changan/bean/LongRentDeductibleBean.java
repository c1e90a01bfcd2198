/*
 * Holds a day count with two double amounts, deductibleFare and deductibleSum, and parcels them as
 * one int followed by two doubles. The only declared constructor reads from a Parcel, so there is
 * no no-argument constructor. Instances come from CREATOR or from other Parcel-based code in the
 * package or in subclasses.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongRentDeductibleBean implements Parcelable {

    private int deductibleDays;
    private double deductibleFare;
    private double deductibleSum;

    /**
     * Reads int, double, double, the exact order writeToParcel uses. The sum is stored as given
     * and is not recomputed from the days and the fare.
     */
    protected LongRentDeductibleBean(Parcel in) {
        deductibleDays = in.readInt();
        deductibleFare = in.readDouble();
        deductibleSum = in.readDouble();
    }

    public int getDeductibleDays() {
        return deductibleDays;
    }

    public double getDeductibleFare() {
        return deductibleFare;
    }

    public double getDeductibleSum() {
        return deductibleSum;
    }

    public void setDeductibleDays(int deductibleDays) {
        this.deductibleDays = deductibleDays;
    }

    public void setDeductibleFare(double deductibleFare) {
        this.deductibleFare = deductibleFare;
    }

    public void setDeductibleSum(double deductibleSum) {
        this.deductibleSum = deductibleSum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deductibleDays);
        dest.writeDouble(deductibleFare);
        dest.writeDouble(deductibleSum);
    }

    public static final Creator<LongRentDeductibleBean> CREATOR = new Creator<LongRentDeductibleBean>() {
        @Override
        public LongRentDeductibleBean createFromParcel(Parcel in) {
            return new LongRentDeductibleBean(in);
        }

        @Override
        public LongRentDeductibleBean[] newArray(int size) {
            return new LongRentDeductibleBean[size];
        }
    };
}
