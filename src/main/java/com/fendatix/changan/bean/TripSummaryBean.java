/*
 * Carries two double amounts, pay_amount and time_amount, and moves them between Android
 * components as a Parcel. writeToParcel writes the amounts in a fixed order, and CREATOR reads
 * them back in that same order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @类描述：获取行程总结界面及我的资产需要的数据Bean
 */
public class TripSummaryBean implements Parcelable {

    private double pay_amount;
    private double time_amount;

    public double getPay_amount() {
        return pay_amount;
    }

    public double getTime_amount() {
        return time_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setTime_amount(double time_amount) {
        this.time_amount = time_amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pay_amount goes first and time_amount second. createFromParcel reads in the same order,
        // so swapping the order on only one side silently swaps the two values.
        dest.writeDouble(this.pay_amount);
        dest.writeDouble(this.time_amount);
    }

    public TripSummaryBean() {
    }



    public static final Creator<TripSummaryBean> CREATOR = new Creator<TripSummaryBean>() {
        @Override
        public TripSummaryBean createFromParcel(Parcel source) {
            // Builds through the no-argument constructor and assigns the private fields directly.
            // The anonymous Creator may do this because it is nested inside this class.
            TripSummaryBean tripSummaryBean = new TripSummaryBean();
            tripSummaryBean.pay_amount = source.readDouble();
            tripSummaryBean.time_amount = source.readDouble();
            return tripSummaryBean;
        }

        @Override
        public TripSummaryBean[] newArray(int size) {
            return new TripSummaryBean[size];
        }
    };
}
