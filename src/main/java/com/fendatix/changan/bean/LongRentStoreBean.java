/*
 * Describes one long-rent store: id, name, address, trading and night hours as strings, the
 * storeTakeCar and storeDeliverCar ints, distance, area, code, coordinates, online time, phone,
 * region id, minimum and maximum price strings, a store type and a delay time. An object can be
 * built empty and filled through setters, or rebuilt from a Parcel via CREATOR. writeToParcel and
 * the Parcel constructor both follow the declaration order of the twenty-one fields. Adding or
 * moving a field therefore means changing the declaration and both methods together.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongRentStoreBean implements Parcelable {

    /**
     * First value in the parcel. It must stay a long in both writeToParcel and the Parcel
     * constructor, because reading it with any other width would misalign every field that
     * follows.
     */
    private long storeId;
    private String storeName;
    private String storeAddress;
    /**
     * Trading hours are opaque strings. Nothing in this class parses or compares them, so their
     * format is whatever the setter or the parcel supplied.
     */
    private String storeTradeStartTime;
    private String storeTradeEndTime;
    private int storeTakeCar;
    private int storeDeliverCar;
    /**
     * Only set from outside; nothing in this class derives it from storeLat and storeLon.
     */
    private double distance;
    private String storeArea;
    private String storeCode;
    private double storeLat;
    private double storeLon;
    private String storeOnlineTime;
    private String storePhone;
    private long storeRegion;
    /**
     * Prices are held as strings, unlike the double amounts in the other beans, and pass through
     * unchanged. Any numeric comparison needs parsing by the caller, which must also handle null.
     */
    private String minPrice;
    private String maxPrice;
    private int storeType;
    /**
     * A double rather than an int, parceled with writeDouble right after storeType.
     */
    private double storeDelayTime;
    /**
     * Night hours are strings like the trading hours, and the two night-hour strings are the last
     * values in the parcel.
     */
    private String storeNightStartTime;
    private String storeNightEndTime;

    public double getDistance() {
        return distance;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public double getStoreDelayTime() {
        return storeDelayTime;
    }

    public int getStoreDeliverCar() {
        return storeDeliverCar;
    }

    public long getStoreId() {
        return storeId;
    }

    public double getStoreLat() {
        return storeLat;
    }

    public double getStoreLon() {
        return storeLon;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNightEndTime() {
        return storeNightEndTime;
    }

    public String getStoreNightStartTime() {
        return storeNightStartTime;
    }

    public String getStoreOnlineTime() {
        return storeOnlineTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public long getStoreRegion() {
        return storeRegion;
    }

    public int getStoreTakeCar() {
        return storeTakeCar;
    }

    public String getStoreTradeEndTime() {
        return storeTradeEndTime;
    }

    public String getStoreTradeStartTime() {
        return storeTradeStartTime;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreDelayTime(double storeDelayTime) {
        this.storeDelayTime = storeDelayTime;
    }

    public void setStoreDeliverCar(int storeDeliverCar) {
        this.storeDeliverCar = storeDeliverCar;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreLat(double storeLat) {
        this.storeLat = storeLat;
    }

    public void setStoreLon(double storeLon) {
        this.storeLon = storeLon;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNightEndTime(String storeNightEndTime) {
        this.storeNightEndTime = storeNightEndTime;
    }

    public void setStoreNightStartTime(String storeNightStartTime) {
        this.storeNightStartTime = storeNightStartTime;
    }

    public void setStoreOnlineTime(String storeOnlineTime) {
        this.storeOnlineTime = storeOnlineTime;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setStoreRegion(long storeRegion) {
        this.storeRegion = storeRegion;
    }

    public void setStoreTakeCar(int storeTakeCar) {
        this.storeTakeCar = storeTakeCar;
    }

    public void setStoreTradeEndTime(String storeTradeEndTime) {
        this.storeTradeEndTime = storeTradeEndTime;
    }

    public void setStoreTradeStartTime(String storeTradeStartTime) {
        this.storeTradeStartTime = storeTradeStartTime;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor. For example, moving storePhone
        // before storeOnlineTime here alone would swap those two strings on the receiving side
        // without any error.
        dest.writeLong(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeAddress);
        dest.writeString(this.storeTradeStartTime);
        dest.writeString(this.storeTradeEndTime);
        dest.writeInt(this.storeTakeCar);
        dest.writeInt(this.storeDeliverCar);
        // Distance is written as a double between ints and strings. Each read must use the same
        // type as its write, or the byte positions of everything after it drift.
        dest.writeDouble(this.distance);
        dest.writeString(this.storeArea);
        dest.writeString(this.storeCode);
        dest.writeDouble(this.storeLat);
        dest.writeDouble(this.storeLon);
        dest.writeString(this.storeOnlineTime);
        dest.writeString(this.storePhone);
        dest.writeLong(this.storeRegion);
        dest.writeString(this.minPrice);
        dest.writeString(this.maxPrice);
        dest.writeInt(this.storeType);
        dest.writeDouble(this.storeDelayTime);
        dest.writeString(this.storeNightStartTime);
        dest.writeString(this.storeNightEndTime);
    }

    /**
     * Leaves numbers at zero and strings null until the setters run.
     */
    public LongRentStoreBean() {
    }

    /**
     * Reads the twenty-one values in declaration order, matching writeToParcel. A missing or extra
     * read would shift every later field.
     */
    protected LongRentStoreBean(Parcel in) {
        this.storeId = in.readLong();
        this.storeName = in.readString();
        this.storeAddress = in.readString();
        this.storeTradeStartTime = in.readString();
        this.storeTradeEndTime = in.readString();
        this.storeTakeCar = in.readInt();
        this.storeDeliverCar = in.readInt();
        this.distance = in.readDouble();
        this.storeArea = in.readString();
        this.storeCode = in.readString();
        this.storeLat = in.readDouble();
        this.storeLon = in.readDouble();
        this.storeOnlineTime = in.readString();
        this.storePhone = in.readString();
        this.storeRegion = in.readLong();
        this.minPrice = in.readString();
        this.maxPrice = in.readString();
        this.storeType = in.readInt();
        this.storeDelayTime = in.readDouble();
        this.storeNightStartTime = in.readString();
        this.storeNightEndTime = in.readString();
    }

    public static final Parcelable.Creator<LongRentStoreBean> CREATOR = new Parcelable.Creator<LongRentStoreBean>() {
        @Override
        public LongRentStoreBean createFromParcel(Parcel source) {
            return new LongRentStoreBean(source);
        }

        @Override
        public LongRentStoreBean[] newArray(int size) {
            return new LongRentStoreBean[size];
        }
    };
}
