/*
 * Holds six integer daily price values, one per rental-length band named in the fields plus
 * daysAvg, and parcels them as six consecutive ints. Values come from setters after the
 * no-argument constructor, or from CREATOR reading a Parcel.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongRentDailyPriceBean implements Parcelable {

    /**
     * These fields are int, so fractional amounts cannot be held here. LongRentHomeCarListBean
     * keeps its same-named band fields as double.
     */
    private int days0to29;
    private int days30to89;
    private int days90to179;
    private int days180to359;
    private int days360;
    private int daysAvg;

    /**
     * Leaves every band at 0 until a setter runs.
     */
    public LongRentDailyPriceBean() {
    }

    public int getDays0to29() {
        return days0to29;
    }

    public int getDays180to359() {
        return days180to359;
    }

    public int getDays30to89() {
        return days30to89;
    }

    public int getDays360() {
        return days360;
    }

    public int getDays90to179() {
        return days90to179;
    }

    public int getDaysAvg() {
        return daysAvg;
    }

    public void setDays0to29(int days0to29) {
        this.days0to29 = days0to29;
    }

    public void setDays180to359(int days180to359) {
        this.days180to359 = days180to359;
    }

    public void setDays30to89(int days30to89) {
        this.days30to89 = days30to89;
    }

    public void setDays360(int days360) {
        this.days360 = days360;
    }

    public void setDays90to179(int days90to179) {
        this.days90to179 = days90to179;
    }

    public void setDaysAvg(int daysAvg) {
        this.daysAvg = daysAvg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in band order from shortest to longest, then daysAvg. The getters and setters
        // are declared in a different order, which does not matter, but these six writes and the
        // six reads below must stay aligned.
        dest.writeInt(this.days0to29);
        dest.writeInt(this.days30to89);
        dest.writeInt(this.days90to179);
        dest.writeInt(this.days180to359);
        dest.writeInt(this.days360);
        dest.writeInt(this.daysAvg);
    }

    protected LongRentDailyPriceBean(Parcel in) {
        // The six readInt calls consume exactly the six 4-byte ints written above.
        this.days0to29 = in.readInt();
        this.days30to89 = in.readInt();
        this.days90to179 = in.readInt();
        this.days180to359 = in.readInt();
        this.days360 = in.readInt();
        this.daysAvg = in.readInt();
    }

    public static final Creator<LongRentDailyPriceBean> CREATOR = new Creator<LongRentDailyPriceBean>() {
        @Override
        public LongRentDailyPriceBean createFromParcel(Parcel source) {
            return new LongRentDailyPriceBean(source);
        }

        @Override
        public LongRentDailyPriceBean[] newArray(int size) {
            return new LongRentDailyPriceBean[size];
        }
    };
}
