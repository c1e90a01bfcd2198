/*
 * Holds one short-rent choice as three strings, originalPrice, rentDays and rental, and moves it
 * between Android components through Parcelable. The only constructor takes a Parcel and is
 * protected, so code outside the package and its subclasses obtains instances through CREATOR.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：选择短租时的起租天数和价格
 */
public class ShortRentDayAndPriceBean implements Parcelable {

    /**
     * All three values stay as strings and are never parsed here, so a caller doing arithmetic on
     * prices or days must convert them first.
     */
    private String originalPrice;
    private String rentDays;
    private String rental;

    protected ShortRentDayAndPriceBean(Parcel in) {
        originalPrice = in.readString();
        rentDays = in.readString();
        rental = in.readString();
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getRentDays() {
        return rentDays;
    }

    public String getRental() {
        return rental;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRentDays(String rentDays) {
        this.rentDays = rentDays;
    }

    public void setRental(String rental) {
        this.rental = rental;
    }

    public static final Creator<ShortRentDayAndPriceBean> CREATOR = new Creator<ShortRentDayAndPriceBean>() {
        @Override
        public ShortRentDayAndPriceBean createFromParcel(Parcel in) {
            return new ShortRentDayAndPriceBean(in);
        }

        @Override
        public ShortRentDayAndPriceBean[] newArray(int size) {
            return new ShortRentDayAndPriceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order originalPrice, rentDays, rental must match the read order in the Parcel
     * constructor, since a Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPrice);
        dest.writeString(rentDays);
        dest.writeString(rental);
    }
}
