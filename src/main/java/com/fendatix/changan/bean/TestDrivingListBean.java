/*
 * Holds one entry of a test-drive list, using a set of fields whose names all also appear in
 * TestDriveOrderBean but without its deposit, payment and extra time fields. Setters and getters
 * store values unchecked, and toString prints all of them for logging. writeToParcel and the
 * Parcel constructor, reached through CREATOR, move the 22 fields in declaration order, and the
 * two must stay in step.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试驾列表
 */

public class TestDrivingListBean implements Parcelable {
    private long id;
    private int bespeakday;
    private String bespeaktime;
    private String brandname;
    private int drivetype;
    private String drivetypename;
    private int isreview;
    private String modelname;
    private int status;
    private String statusname;
    private String storename;
    private String modelimage;
    /**
     * Held as an int here, while TestDriveOrderBean holds adviser as a long. Copying a value from
     * that bean into this one needs an explicit narrowing cast, which keeps only the low 32 bits.
     */
    private int adviser;
    private String advisermobile;
    private String advisername;
    private String carplnumber;
    /**
     * Written to the Parcel as one byte, 1 or 0, and read back as true for any non-zero byte.
     */
    private boolean isdrive;
    private String storecontacts;
    private String storetel;
    private String storeaddress;
    /**
     * Coordinates are plain doubles with no range check, and they default to 0.0 when never set.
     */
    private double storelat;
    private double storelon;


    public int getAdviser() {
        return adviser;
    }

    public String getAdvisermobile() {
        return advisermobile;
    }

    public String getAdvisername() {
        return advisername;
    }

    public int getBespeakday() {
        return bespeakday;
    }

    public String getBespeaktime() {
        return bespeaktime;
    }

    public String getBrandname() {
        return brandname;
    }

    public String getCarplnumber() {
        return carplnumber;
    }

    public int getDrivetype() {
        return drivetype;
    }

    public String getDrivetypename() {
        return drivetypename;
    }

    public long getId() {
        return id;
    }

    public int getIsreview() {
        return isreview;
    }

    public String getModelimage() {
        return modelimage;
    }

    public String getModelname() {
        return modelname;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusname() {
        return statusname;
    }

    public String getStoreaddress() {
        return storeaddress;
    }

    public String getStorecontacts() {
        return storecontacts;
    }

    public double getStorelat() {
        return storelat;
    }

    public double getStorelon() {
        return storelon;
    }

    public String getStorename() {
        return storename;
    }

    public String getStoretel() {
        return storetel;
    }

    public void setAdviser(int adviser) {
        this.adviser = adviser;
    }

    public void setAdvisermobile(String advisermobile) {
        this.advisermobile = advisermobile;
    }

    public void setAdvisername(String advisername) {
        this.advisername = advisername;
    }

    public void setBespeakday(int bespeakday) {
        this.bespeakday = bespeakday;
    }

    public void setBespeaktime(String bespeaktime) {
        this.bespeaktime = bespeaktime;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public void setCarplnumber(String carplnumber) {
        this.carplnumber = carplnumber;
    }

    public void setDrivetype(int drivetype) {
        this.drivetype = drivetype;
    }

    public void setDrivetypename(String drivetypename) {
        this.drivetypename = drivetypename;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsreview(int isreview) {
        this.isreview = isreview;
    }

    public void setModelimage(String modelimage) {
        this.modelimage = modelimage;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public void setStoreaddress(String storeaddress) {
        this.storeaddress = storeaddress;
    }

    public void setStorecontacts(String storecontacts) {
        this.storecontacts = storecontacts;
    }

    public void setStorelat(double storelat) {
        this.storelat = storelat;
    }

    public void setStorelon(double storelon) {
        this.storelon = storelon;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public void setStoretel(String storetel) {
        this.storetel = storetel;
    }

    public boolean isdrive() {
        return isdrive;
    }

    public void setIsdrive(boolean isdrive) {
        this.isdrive = isdrive;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset statusname
        // prints as statusname='null'. String values are wrapped in single quotes, while numbers
        // and the boolean are not.
        return "TestDrivingListBean{" +
                "id=" + id +
                ", bespeakday=" + bespeakday +
                ", bespeaktime='" + bespeaktime + '\'' +
                ", brandname='" + brandname + '\'' +
                ", drivetype=" + drivetype +
                ", drivetypename='" + drivetypename + '\'' +
                ", isreview=" + isreview +
                ", modelname='" + modelname + '\'' +
                ", status=" + status +
                ", statusname='" + statusname + '\'' +
                ", storename='" + storename + '\'' +
                ", modelimage='" + modelimage + '\'' +
                ", adviser=" + adviser +
                ", advisermobile='" + advisermobile + '\'' +
                ", advisername='" + advisername + '\'' +
                ", carplnumber='" + carplnumber + '\'' +
                ", isdrive=" + isdrive +
                ", storecontacts='" + storecontacts + '\'' +
                ", storetel='" + storetel + '\'' +
                ", storeaddress='" + storeaddress + '\'' +
                ", storelat=" + storelat +
                ", storelon=" + storelon +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero is correct because only primitives and strings are written, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in field declaration order. The Parcel constructor reads them in
        // exactly this order and with the same types, so inserting, removing or retyping a value
        // here without the same change there shifts every later field.
        dest.writeLong(this.id);
        dest.writeInt(this.bespeakday);
        dest.writeString(this.bespeaktime);
        dest.writeString(this.brandname);
        dest.writeInt(this.drivetype);
        dest.writeString(this.drivetypename);
        dest.writeInt(this.isreview);
        dest.writeString(this.modelname);
        dest.writeInt(this.status);
        dest.writeString(this.statusname);
        dest.writeString(this.storename);
        dest.writeString(this.modelimage);
        // Written with writeInt to match the int field and the readInt in the constructor.
        // Widening adviser to a long would require writeLong and readLong together.
        dest.writeInt(this.adviser);
        dest.writeString(this.advisermobile);
        dest.writeString(this.advisername);
        dest.writeString(this.carplnumber);
        // The boolean becomes byte 1 for true or 0 for false, because the constructor rebuilds it
        // from one byte.
        dest.writeByte(this.isdrive ? (byte) 1 : (byte) 0);
        dest.writeString(this.storecontacts);
        dest.writeString(this.storetel);
        dest.writeString(this.storeaddress);
        dest.writeDouble(this.storelat);
        dest.writeDouble(this.storelon);
    }

    /**
     * Leaves numbers at zero, isdrive false and strings null until the setters fill them.
     */
    public TestDrivingListBean() {
    }

    /**
     * Reads the 22 values in the order writeToParcel wrote them. A null string written by
     * writeString comes back as null.
     */
    protected TestDrivingListBean(Parcel in) {
        this.id = in.readLong();
        this.bespeakday = in.readInt();
        this.bespeaktime = in.readString();
        this.brandname = in.readString();
        this.drivetype = in.readInt();
        this.drivetypename = in.readString();
        this.isreview = in.readInt();
        this.modelname = in.readString();
        this.status = in.readInt();
        this.statusname = in.readString();
        this.storename = in.readString();
        this.modelimage = in.readString();
        this.adviser = in.readInt();
        this.advisermobile = in.readString();
        this.advisername = in.readString();
        this.carplnumber = in.readString();
        this.isdrive = in.readByte() != 0;
        this.storecontacts = in.readString();
        this.storetel = in.readString();
        this.storeaddress = in.readString();
        this.storelat = in.readDouble();
        this.storelon = in.readDouble();
    }

    /**
     * Android finds this field by name to rebuild instances and arrays. createFromParcel delegates
     * to the protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<TestDrivingListBean> CREATOR = new Creator<TestDrivingListBean>() {
        @Override
        public TestDrivingListBean createFromParcel(Parcel source) {
            return new TestDrivingListBean(source);
        }

        @Override
        public TestDrivingListBean[] newArray(int size) {
            return new TestDrivingListBean[size];
        }
    };
}
