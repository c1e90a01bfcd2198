/*
 * Holds one balance list item (amounts, a price, a count, an item id and three text fields) and
 * makes it Parcelable for passing between components. writeToParcel and the protected Parcel
 * constructor must list the nine fields in the same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 可用余额列表项
 */

public class CouponItemBean implements Parcelable {

    /**
     * amount, present, totalFee and price are doubles, so sums carry binary floating-point
     * rounding; for example 0.1 + 0.2 gives 0.30000000000000004, which matters when comparing for
     * equality or showing unformatted values.
     */
    private double amount;
    private double present;
    private String itemName;
    private double totalFee;
    private double price;
    private int count;
    private int itemId;
    private String descript;
    private String title;

    public CouponItemBean() {
    }

    public double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getDescript() {
        return descript;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public double getPresent() {
        return present;
    }

    public double getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Unlike the other setters here, this one and setTitle return this, so calls can be chained,
     * as in new CouponItemBean().setTitle(t).setDescript(d); a chain can end with a void setter
     * but cannot continue past one.
     */
    public CouponItemBean setDescript(String descript) {
        this.descript = descript;
        return this;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPresent(double present) {
        this.present = present;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public CouponItemBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is amount, present, itemName, totalFee, price, count, itemId, descript,
     * title; each int must line up with a readInt and each double with a readDouble, or everything
     * read after the mismatch is corrupted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        dest.writeDouble(this.present);
        dest.writeString(this.itemName);
        dest.writeDouble(this.totalFee);
        dest.writeDouble(this.price);
        dest.writeInt(this.count);
        dest.writeInt(this.itemId);
        dest.writeString(this.descript);
        dest.writeString(this.title);
    }

    protected CouponItemBean(Parcel in) {
        this.amount = in.readDouble();
        this.present = in.readDouble();
        this.itemName = in.readString();
        this.totalFee = in.readDouble();
        this.price = in.readDouble();
        this.count = in.readInt();
        this.itemId = in.readInt();
        this.descript = in.readString();
        this.title = in.readString();
    }

    public static final Creator<CouponItemBean> CREATOR = new Creator<CouponItemBean>() {
        @Override
        public CouponItemBean createFromParcel(Parcel source) {
            return new CouponItemBean(source);
        }

        @Override
        public CouponItemBean[] newArray(int size) {
            return new CouponItemBean[size];
        }
    };
}
