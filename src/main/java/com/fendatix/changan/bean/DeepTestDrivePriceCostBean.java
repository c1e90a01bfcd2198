/*
 * Holds a test drive vehicle's price terms (dayPrice, hourPrice, timeoutPrice, deductible and
 * deposit) and is Parcelable. writeToParcel and the protected Parcel constructor carry the five
 * doubles in the same order, and CREATOR builds instances from a parcel through that constructor.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 试驾车辆信息场合
 */

public class DeepTestDrivePriceCostBean implements Parcelable {

    private double dayPrice;
    private double deductible;
    private double deposit;
    /**
     * hourPrice and dayPrice are independent values; nothing here derives one from the other.
     */
    private double hourPrice;
    private double timeoutPrice;

    /**
     * Leaves all five values at 0.0 for setters or a parser to fill.
     */
    public DeepTestDrivePriceCostBean() {
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public double getDeductible() {
        return deductible;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getHourPrice() {
        return hourPrice;
    }

    public double getTimeoutPrice() {
        return timeoutPrice;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setDeductible(double deductible) {
        this.deductible = deductible;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setHourPrice(double hourPrice) {
        this.hourPrice = hourPrice;
    }

    public void setTimeoutPrice(double timeoutPrice) {
        this.timeoutPrice = timeoutPrice;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel stores the five doubles with no type or name markers, so reading relies only on
     * position; dayPrice, deductible, deposit, hourPrice and timeoutPrice must keep this order on
     * both sides, or values land in the wrong fields without any error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.dayPrice);
        dest.writeDouble(this.deductible);
        dest.writeDouble(this.deposit);
        dest.writeDouble(this.hourPrice);
        dest.writeDouble(this.timeoutPrice);
    }

    protected DeepTestDrivePriceCostBean(Parcel in) {
        this.dayPrice = in.readDouble();
        this.deductible = in.readDouble();
        this.deposit = in.readDouble();
        this.hourPrice = in.readDouble();
        this.timeoutPrice = in.readDouble();
    }

    public static final Creator<DeepTestDrivePriceCostBean> CREATOR = new Creator<DeepTestDrivePriceCostBean>() {
        @Override
        public DeepTestDrivePriceCostBean createFromParcel(Parcel source) {
            return new DeepTestDrivePriceCostBean(source);
        }

        @Override
        public DeepTestDrivePriceCostBean[] newArray(int size) {
            return new DeepTestDrivePriceCostBean[size];
        }
    };
}
