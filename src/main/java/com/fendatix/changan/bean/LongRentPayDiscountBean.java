/*
 * Describes one payment option for a long rental: a cycle discount string, original, preferential
 * and rental amounts, a day count, the instalments to pay and a list of ShortRentDayAndPriceBean
 * entries. The only constructor takes a Parcel, so instances shown here come from CREATOR.
 * writeToParcel and that constructor must walk the seven fields in the same sequence. Both lists
 * are nested through writeTypedList and rebuilt with each element type's CREATOR, so those element
 * types must also keep their own write and read sequences in step.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LongRentPayDiscountBean implements Parcelable {
    private String cycleDiscount;

    private List<LongRentInstalmentDetailBean> instalmentList;
    private double originalPrice;
    private double preferentialPrice;
    private int rentDays;
    private double rental;

    /**
     * The empty list set here is replaced in the Parcel constructor by whatever was unparceled,
     * which is null when a null list was written.
     */
    private List<ShortRentDayAndPriceBean> list = new ArrayList<>();

    protected LongRentPayDiscountBean(Parcel in) {
        this.cycleDiscount = in.readString();
        // createTypedArrayList returns a new ArrayList, or null if writeTypedList was given null,
        // so callers must handle a null instalment list.
        this.instalmentList = in.createTypedArrayList(LongRentInstalmentDetailBean.CREATOR);
        this.originalPrice = in.readDouble();
        this.preferentialPrice = in.readDouble();
        this.rentDays = in.readInt();
        this.rental = in.readDouble();
        this.list = in.createTypedArrayList(ShortRentDayAndPriceBean.CREATOR);
    }


    public String getCycleDiscount() {
        return cycleDiscount;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter this bean.
     */
    public List<LongRentInstalmentDetailBean> getInstalmentList() {
        return instalmentList;
    }

    public List<ShortRentDayAndPriceBean> getList() {
        return list;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPreferentialPrice() {
        return preferentialPrice;
    }

    public int getRentDays() {
        return rentDays;
    }

    public double getRental() {
        return rental;
    }

    public void setCycleDiscount(String cycleDiscount) {
        this.cycleDiscount = cycleDiscount;
    }

    public void setInstalmentList(List<LongRentInstalmentDetailBean> instalmentList) {
        this.instalmentList = instalmentList;
    }

    public void setList(List<ShortRentDayAndPriceBean> list) {
        this.list = list;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPreferentialPrice(double preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public void setRentDays(int rentDays) {
        this.rentDays = rentDays;
    }

    public void setRental(double rental) {
        this.rental = rental;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cycleDiscount);
        dest.writeTypedList(this.instalmentList);
        dest.writeDouble(this.originalPrice);
        dest.writeDouble(this.preferentialPrice);
        dest.writeInt(this.rentDays);
        dest.writeDouble(this.rental);
        dest.writeTypedList(this.list);
    }

    public static final Parcelable.Creator<LongRentPayDiscountBean> CREATOR = new Parcelable.Creator<LongRentPayDiscountBean>() {
        @Override
        public LongRentPayDiscountBean createFromParcel(Parcel source) {
            return new LongRentPayDiscountBean(source);
        }

        @Override
        public LongRentPayDiscountBean[] newArray(int size) {
            return new LongRentPayDiscountBean[size];
        }
    };
}
