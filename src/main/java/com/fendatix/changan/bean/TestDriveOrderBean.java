/*
 * Holds the details of one test-drive order and lets the whole record be passed between Android
 * components as a Parcel. The getters and setters read and replace fields with no checks and no
 * derived values, so totals, durations and time strings are kept exactly as supplied.
 * writeToParcel flattens every field in a fixed sequence, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so the two lists must always be edited
 * together.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试驾订单详情
 */
public class TestDriveOrderBean implements Parcelable {
    private long adviser;
    private int bespeakday;
    private String advisermobile;
    private String advisername;
    /**
     * All four times are plain strings, so nothing here parses them, applies a time zone or checks
     * that one comes before another.
     */
    private String bespeaktime, begintime, returnTime, expectTetTime;// 预约生效时间 试驾开始时间，试驾结束时间， 预计试驾结束时间
    private String brandname;
    private String statusname;
    private int drivetype;
    private String drivetypename;
    private String carplnumber;
    private long id;
    private int status;
    private int isreview;
    private String modelname;
    private String modelimage;
    /**
     * Stored as a double and never rounded or compared with the payment amounts below.
     */
    private double deposit;// 违章押金
    /**
     * Travels through the Parcel as a single byte, with 1 for true and 0 for false.
     */
    private boolean depositIsPay;//违章押金是否已支付
    private String storename;
    private String storecontacts, storeaddress, storetel;
    private double storelon, storelat;
    /**
     * Each amount is stored independently, and payTotal is not computed from payRent, payTimeout
     * and payPremium here. A caller that changes one part must set the total itself if the total
     * should stay consistent, for example rent 100 plus timeout 20 plus premium 10 only gives 130
     * if someone sets it.
     */
    private double payRent, payTimeout, payTotal, payPremium; // 应收总租金 逾期 总计 保费
    private String duration;//试驾时长
    private String timeOutDuration;//逾时时长
    /**
     * Read through isdrive() and written with setIsdrive. Like depositIsPay, it is carried as one
     * byte in the Parcel.
     */
    private boolean isdrive;


    public long getAdviser() {
        return adviser;
    }

    public String getAdvisermobile() {
        return advisermobile;
    }

    public String getAdvisername() {
        return advisername;
    }

    public String getBegintime() {
        return begintime;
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

    public double getDeposit() {
        return deposit;
    }

    public int getDrivetype() {
        return drivetype;
    }

    public String getDrivetypename() {
        return drivetypename;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpectTetTime() {
        return expectTetTime;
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

    public double getPayPremium() {
        return payPremium;
    }

    public double getPayRent() {
        return payRent;
    }

    public double getPayTimeout() {
        return payTimeout;
    }

    public double getPayTotal() {
        return payTotal;
    }

    public String getReturnTime() {
        return returnTime;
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

    public void setAdviser(long adviser) {
        this.adviser = adviser;
    }

    public void setAdvisermobile(String advisermobile) {
        this.advisermobile = advisermobile;
    }

    public void setAdvisername(String advisername) {
        this.advisername = advisername;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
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

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setDrivetype(int drivetype) {
        this.drivetype = drivetype;
    }

    public void setDrivetypename(String drivetypename) {
        this.drivetypename = drivetypename;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpectTetTime(String expectTetTime) {
        this.expectTetTime = expectTetTime;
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

    public void setPayPremium(double payPremium) {
        this.payPremium = payPremium;
    }

    public void setPayRent(double payRent) {
        this.payRent = payRent;
    }

    public void setPayTimeout(double payTimeout) {
        this.payTimeout = payTimeout;
    }

    public void setPayTotal(double payTotal) {
        this.payTotal = payTotal;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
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

    public String getTimeOutDuration() {
        return timeOutDuration;
    }

    public void setTimeOutDuration(String timeOutDuration) {
        this.timeOutDuration = timeOutDuration;
    }

    public boolean isDepositIsPay() {
        return depositIsPay;
    }

    public void setDepositIsPay(boolean depositIsPay) {
        this.depositIsPay = depositIsPay;
    }

    /**
     * The no-argument constructor leaves numbers at zero, booleans false and strings null until
     * the setters run.
     */
    public TestDriveOrderBean() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors, which fits because only
        // primitives and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence does not follow the field declaration order. A Parcel stores no
        // field names, so each value must be read back at the same position and with the same type
        // in the Parcel constructor. A mismatch makes every later field decode from the wrong
        // bytes. A new field has to be added at the same spot in both methods.
        dest.writeLong(this.adviser);
        dest.writeString(this.advisermobile);
        dest.writeString(this.advisername);
        dest.writeInt(this.bespeakday);
        dest.writeString(this.bespeaktime);
        dest.writeString(this.begintime);
        dest.writeString(this.expectTetTime);
        dest.writeString(this.returnTime);
        dest.writeString(this.brandname);
        dest.writeString(this.carplnumber);
        dest.writeDouble(this.deposit);
        // The flag goes out as one byte, 1 for true and 0 for false, and the constructor turns any
        // non-zero byte back into true.
        dest.writeByte(this.depositIsPay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.drivetype);
        dest.writeString(this.drivetypename);
        dest.writeString(this.duration);
        dest.writeLong(this.id);
        dest.writeByte(this.isdrive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isreview);
        dest.writeString(this.modelimage);
        dest.writeString(this.modelname);
        dest.writeDouble(this.payPremium);
        dest.writeDouble(this.payRent);
        dest.writeDouble(this.payTimeout);
        dest.writeDouble(this.payTotal);
        dest.writeInt(this.status);
        dest.writeString(this.statusname);
        dest.writeString(this.storeaddress);
        dest.writeString(this.storecontacts);
        dest.writeDouble(this.storelat);
        dest.writeDouble(this.storelon);
        dest.writeString(this.storename);
        dest.writeString(this.storetel);
        dest.writeString(this.timeOutDuration);
    }

    /**
     * Rebuilds an order from a Parcel made by writeToParcel, reading the same 33 values in the
     * same order and with the same primitive types. Strings written as null come back as null.
     * Code outside the package reaches it through CREATOR.
     */
    protected TestDriveOrderBean(Parcel in) {
        this.adviser = in.readLong();
        this.advisermobile = in.readString();
        this.advisername = in.readString();
        this.bespeakday = in.readInt();
        this.bespeaktime = in.readString();
        this.begintime = in.readString();
        this.expectTetTime = in.readString();
        this.returnTime = in.readString();
        this.brandname = in.readString();
        this.carplnumber = in.readString();
        this.deposit = in.readDouble();
        // Mirrors the byte written for depositIsPay. 0 gives false, and 1 or any other non-zero
        // byte gives true.
        this.depositIsPay = in.readByte() != 0;
        this.drivetype = in.readInt();
        this.drivetypename = in.readString();
        this.duration = in.readString();
        this.id = in.readLong();
        // Same byte-to-boolean rule as depositIsPay, and it must stay at this position, right
        // after id, to match the writer.
        this.isdrive = in.readByte() != 0;
        this.isreview = in.readInt();
        this.modelimage = in.readString();
        this.modelname = in.readString();
        this.payPremium = in.readDouble();
        this.payRent = in.readDouble();
        this.payTimeout = in.readDouble();
        this.payTotal = in.readDouble();
        this.status = in.readInt();
        this.statusname = in.readString();
        this.storeaddress = in.readString();
        this.storecontacts = in.readString();
        this.storelat = in.readDouble();
        this.storelon = in.readDouble();
        this.storename = in.readString();
        this.storetel = in.readString();
        this.timeOutDuration = in.readString();
    }

    /**
     * Android looks up this public static field by name when it unparcels the class, for example
     * from an Intent extra. createFromParcel delegates to the Parcel constructor, and newArray
     * only allocates an array whose slots are all null.
     */
    public static final Creator<TestDriveOrderBean> CREATOR = new Creator<TestDriveOrderBean>() {
        @Override
        public TestDriveOrderBean createFromParcel(Parcel source) {
            return new TestDriveOrderBean(source);
        }

        @Override
        public TestDriveOrderBean[] newArray(int size) {
            return new TestDriveOrderBean[size];
        }
    };
}
