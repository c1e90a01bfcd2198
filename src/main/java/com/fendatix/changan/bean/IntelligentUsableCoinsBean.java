/*
 * Describes one red packet with its id, face value, fee threshold, validity window, weekday range
 * and restriction strings, and parcels it for transfer between Android components. Fields travel
 * through writeToParcel and the Parcel constructor in one fixed order that differs from the
 * declaration order, so the two methods must be edited together.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IntelligentUsableCoinsBean implements Parcelable{

    /**
     * 车型代码，若为空，则不限车型
     */
    private String carModels;
    /**
     * 红包ID
     */
    private int coinId;
    /**
     * 最晚可使用时间
     */
    private long cscEndTime;
    /**
     * 最早可使用时间
     */
    private long cscStartTime;
    /**
     * 红包面额值
     */
    private int cscRemain;
    /**
     * 红包是否符合条件
     */
    private boolean exclude;
    /**
     * 是否只能一次性使用
     */
    private boolean onece;
    /**
     * 设置抵用金的收费起点
     */
    private int startFee;
    /**
     * 当onece为false,也就是可以重复使用时，如果此字段有值的话，仅在该网点可以重复使用
     */
    private String takeOutlets;
    /**
     * 红包可用的日期，格式为：1-3,5-6，表示周一到周三可用
     */
    private String timeRange;
    /**
     *红包使用主体
     */
    private String useHost;

    public String getCarModels() {
        return carModels;
    }

    public int getCoinId() {
        return coinId;
    }

    public long getCscEndTime() {
        return cscEndTime;
    }

    public int getCscRemain() {
        return cscRemain;
    }

    public long getCscStartTime() {
        return cscStartTime;
    }

    public int getStartFee() {
        return startFee;
    }

    public String getTakeOutlets() {
        return takeOutlets;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public String getUseHost() {
        return useHost;
    }

    public boolean isExclude() {
        return exclude;
    }

    public boolean isOnece() {
        return onece;
    }

    public void setCarModels(String carModels) {
        this.carModels = carModels;
    }

    public void setCoinId(int coinId) {
        this.coinId = coinId;
    }

    public void setCscEndTime(long cscEndTime) {
        this.cscEndTime = cscEndTime;
    }

    public void setCscRemain(int cscRemain) {
        this.cscRemain = cscRemain;
    }

    public void setCscStartTime(long cscStartTime) {
        this.cscStartTime = cscStartTime;
    }

    public void setExclude(boolean exclude) {
        this.exclude = exclude;
    }

    public void setOnece(boolean onece) {
        this.onece = onece;
    }

    public void setStartFee(int startFee) {
        this.startFee = startFee;
    }

    public void setTakeOutlets(String takeOutlets) {
        this.takeOutlets = takeOutlets;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setUseHost(String useHost) {
        this.useHost = useHost;
    }

    /**
     * The no-argument constructor leaves the numbers at 0, both flags false and all strings null.
     */
    public IntelligentUsableCoinsBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carModels);
        dest.writeInt(this.coinId);
        // The end time is written before the start time, and the reader must follow the same order
        // or the two long values swap.
        dest.writeLong(this.cscEndTime);
        dest.writeLong(this.cscStartTime);
        dest.writeInt(this.cscRemain);
        // Both booleans are stored as single bytes, 1 for true and 0 for false, and any non-zero
        // byte reads back as true.
        dest.writeByte(this.exclude ? (byte) 1 : (byte) 0);
        dest.writeByte(this.onece ? (byte) 1 : (byte) 0);
        dest.writeInt(this.startFee);
        dest.writeString(this.takeOutlets);
        dest.writeString(this.timeRange);
        dest.writeString(this.useHost);
    }

    /**
     * Mirrors writeToParcel field for field: String, int, two longs, int, two bytes, int, three
     * Strings. A mismatch in count or type shifts every later read.
     */
    protected IntelligentUsableCoinsBean(Parcel in) {
        this.carModels = in.readString();
        this.coinId = in.readInt();
        this.cscEndTime = in.readLong();
        this.cscStartTime = in.readLong();
        this.cscRemain = in.readInt();
        this.exclude = in.readByte() != 0;
        this.onece = in.readByte() != 0;
        this.startFee = in.readInt();
        this.takeOutlets = in.readString();
        this.timeRange = in.readString();
        this.useHost = in.readString();
    }

    /**
     * CREATOR is the name Android looks up to rebuild instances. createFromParcel calls the
     * protected constructor, and newArray returns a null-filled array of the given size.
     */
    public static final Creator<IntelligentUsableCoinsBean> CREATOR = new Creator<IntelligentUsableCoinsBean>() {
        @Override
        public IntelligentUsableCoinsBean createFromParcel(Parcel source) {
            return new IntelligentUsableCoinsBean(source);
        }

        @Override
        public IntelligentUsableCoinsBean[] newArray(int size) {
            return new IntelligentUsableCoinsBean[size];
        }
    };
}
