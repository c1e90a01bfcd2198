/*
 * Holds one outlet's data as mutable fields and copies it across Android Parcels. Values come in
 * through the setters or the two-argument constructor and go out through the getters. getText and
 * getValue expose the name and id to WheelEntry. writeToParcel and the Parcel constructor form a
 * pair: the constructor reads the thirty-two fields declared here in exactly the order and types
 * that writeToParcel writes them. CREATOR is what the Parcel machinery calls to run that
 * constructor. A field added to the class has to go into both methods at the same position, or
 * every value read after it lands on the wrong field.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendatix.changan.widget.WheelEntry;

/**
 * Extends WheelEntry so instances can be handed to code that takes a WheelEntry; getText and
 * getValue are the two overrides it supplies.
 */
public class OutletsBean extends WheelEntry implements Parcelable {
    /**
     * Both book-time counters start at 0 explicitly, which is also what Java gives an unset int,
     * so these initializers change nothing at runtime.
     */
    private int csoUnitBookTime = 0;
    private int csoPersonBookTime = 0;
    /**
     * Read back as a string by getValue; the two-argument constructor sets it together with
     * csoName.
     */
    private int csoId;
    private String csoName;
    private int csoHost;//	运营商
    private int csoArea;//	商圈
    private String csoDetails;//详细地址.
    private int csoType;//	类型
    private double csoLongitude;//	经度
    private double csoLatitude;//	纬度
    /**
     * The field is named csoAddr but is reached through getCsoAddress and setCsoAddress. Anything
     * that maps by field name sees csoAddr, while Java Beans accessor lookups see csoAddress.
     */
    private String csoAddr;//	地址
    private String csoSpace;//备注.
    private double csoCost;//参考费用.
    private String csoPerson;//联系人.
    private int csoPositionS;//	车位
    private boolean csoCanOrder;//	是否可租车
    private String csoProfile;//	简述
    private int csoStatus;//	站点状态

    private String csoImage;//	站点图片
    private int csoCarS;//停车位
    private int csoVoteS;
    private boolean csoCanB;

    private boolean csoCanReg;//	是否可登记

    private int csoPriority;//	优先级
    private long csoUpdateTime;//	站点最近修改时间
    private long csoAddTime;//	站点创建时间
    private String csoContact;//	联系方式
    private long csoUntil;//	有效期开始
    private long csoExpire;//	有效期结束
    private String csoDoorTime;//	出车时间
    private long csoPileTime;
    private boolean csoCanA;

    /**
     * Leaves every field at its Java default: 0, 0.0, null or false. It serves callers that fill
     * the object through the setters.
     */
    public OutletsBean() {
    }

    public long getCsoAddTime() {
        return csoAddTime;
    }

    public String getCsoAddress() {
        return csoAddr;
    }

    public int getCsoArea() {
        return csoArea;
    }

    public int getCsoCarS() {
        return csoCarS;
    }

    public String getCsoContact() {
        return csoContact;
    }

    public double getCsoCost() {
        return csoCost;
    }

    public String getCsoDetails() {
        return csoDetails;
    }

    public String getCsoDoorTime() {
        return csoDoorTime;
    }

    public long getCsoExpire() {
        return csoExpire;
    }

    public int getCsoHost() {
        return csoHost;
    }

    public int getCsoId() {
        return csoId;
    }

    public String getCsoImage() {
        return csoImage;
    }

    public double getCsoLatitude() {
        return csoLatitude;
    }

    public double getCsoLongitude() {
        return csoLongitude;
    }

    public String getCsoName() {
        return csoName;
    }

    public String getCsoPerson() {
        return csoPerson;
    }

    public int getCsoPersonBookTime() {
        return csoPersonBookTime;
    }

    public long getCsoPileTime() {
        return csoPileTime;
    }

    public int getCsoPositionS() {
        return csoPositionS;
    }

    public int getCsoPriority() {
        return csoPriority;
    }

    public String getCsoProfile() {
        return csoProfile;
    }

    public String getCsoSpace() {
        return csoSpace;
    }

    public int getCsoStatus() {
        return csoStatus;
    }

    public int getCsoType() {
        return csoType;
    }

    public int getCsoUnitBookTime() {
        return csoUnitBookTime;
    }

    public long getCsoUntil() {
        return csoUntil;
    }

    public long getCsoUpdateTime() {
        return csoUpdateTime;
    }

    public int getCsoVoteS() {
        return csoVoteS;
    }

    public boolean isCsoCanA() {
        return csoCanA;
    }

    public boolean isCsoCanB() {
        return csoCanB;
    }

    public boolean isCsoCanOrder() {
        return csoCanOrder;
    }

    public boolean isCsoCanReg() {
        return csoCanReg;
    }

    public void setCsoAddTime(long csoAddTime) {
        this.csoAddTime = csoAddTime;
    }

    /**
     * Writes csoAddr, the same field getCsoAddress reads, despite the different name.
     */
    public void setCsoAddress(String csoAddress) {
        this.csoAddr = csoAddress;
    }

    public void setCsoArea(int csoArea) {
        this.csoArea = csoArea;
    }

    public void setCsoCanA(boolean csoCanA) {
        this.csoCanA = csoCanA;
    }

    public void setCsoCanB(boolean csoCanB) {
        this.csoCanB = csoCanB;
    }

    public void setCsoCanOrder(boolean csoCanOrder) {
        this.csoCanOrder = csoCanOrder;
    }

    public void setCsoCanReg(boolean csoCanReg) {
        this.csoCanReg = csoCanReg;
    }

    public void setCsoCarS(int csoCarS) {
        this.csoCarS = csoCarS;
    }

    public void setCsoContact(String csoContact) {
        this.csoContact = csoContact;
    }

    public void setCsoCost(double csoCost) {
        this.csoCost = csoCost;
    }

    public void setCsoDetails(String csoDetails) {
        this.csoDetails = csoDetails;
    }

    public void setCsoDoorTime(String csoDoorTime) {
        this.csoDoorTime = csoDoorTime;
    }

    public void setCsoExpire(long csoExpire) {
        this.csoExpire = csoExpire;
    }

    public void setCsoHost(int csoHost) {
        this.csoHost = csoHost;
    }

    public void setCsoId(int csoId) {
        this.csoId = csoId;
    }

    public void setCsoImage(String csoImage) {
        this.csoImage = csoImage;
    }

    public void setCsoLatitude(double csoLatitude) {
        this.csoLatitude = csoLatitude;
    }

    public void setCsoLongitude(double csoLongitude) {
        this.csoLongitude = csoLongitude;
    }

    public void setCsoName(String csoName) {
        this.csoName = csoName;
    }

    public void setCsoPerson(String csoPerson) {
        this.csoPerson = csoPerson;
    }

    public void setCsoPersonBookTime(int csoPersonBookTime) {
        this.csoPersonBookTime = csoPersonBookTime;
    }

    public void setCsoPileTime(long csoPileTime) {
        this.csoPileTime = csoPileTime;
    }

    public void setCsoPositionS(int csoPositionS) {
        this.csoPositionS = csoPositionS;
    }

    public void setCsoPriority(int csoPriority) {
        this.csoPriority = csoPriority;
    }

    public void setCsoProfile(String csoProfile) {
        this.csoProfile = csoProfile;
    }

    public void setCsoSpace(String csoSpace) {
        this.csoSpace = csoSpace;
    }

    public void setCsoStatus(int csoStatus) {
        this.csoStatus = csoStatus;
    }

    public void setCsoType(int csoType) {
        this.csoType = csoType;
    }

    public void setCsoUnitBookTime(int csoUnitBookTime) {
        this.csoUnitBookTime = csoUnitBookTime;
    }

    public void setCsoUntil(long csoUntil) {
        this.csoUntil = csoUntil;
    }

    public void setCsoUpdateTime(long csoUpdateTime) {
        this.csoUpdateTime = csoUpdateTime;
    }

    public void setCsoVoteS(int csoVoteS) {
        this.csoVoteS = csoVoteS;
    }

    /**
     * Fills only the id and name, the two values getValue and getText read. Every other field
     * keeps its default, so an object built this way parcels zeros, nulls and false for the rest.
     */
    public OutletsBean(int csoId,String csoName){
        this.csoId=csoId;
        this.csoName=csoName;
    }
    @Override
    public String getText() {
        return csoName;
    }

    @Override
    public String getValue() {
        return String.valueOf(csoId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.csoId);
        dest.writeInt(this.csoHost);
        // Parcel.writeString accepts null and readString returns null for it, so unset strings
        // survive the round trip.
        dest.writeString(this.csoName);
        dest.writeInt(this.csoUnitBookTime);
        dest.writeInt(this.csoPersonBookTime);
        dest.writeInt(this.csoArea);
        dest.writeInt(this.csoType);
        dest.writeDouble(this.csoLongitude);
        dest.writeDouble(this.csoLatitude);
        dest.writeString(this.csoAddr);
        dest.writeString(this.csoSpace);
        dest.writeString(this.csoDetails);
        dest.writeString(this.csoDoorTime);
        dest.writeDouble(this.csoCost);
        dest.writeString(this.csoPerson);
        dest.writeString(this.csoContact);
        dest.writeLong(this.csoUntil);
        dest.writeLong(this.csoExpire);
        dest.writeLong(this.csoPileTime);
        dest.writeInt(this.csoCarS);
        dest.writeInt(this.csoPositionS);
        dest.writeString(this.csoImage);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.csoCanA ? (byte) 1 : (byte) 0);
        dest.writeByte(this.csoCanB ? (byte) 1 : (byte) 0);
        dest.writeByte(this.csoCanReg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.csoCanOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.csoPriority);
        dest.writeInt(this.csoVoteS);
        dest.writeString(this.csoProfile);
        dest.writeLong(this.csoUpdateTime);
        dest.writeLong(this.csoAddTime);
        dest.writeInt(this.csoStatus);
    }

    /**
     * Rebuilds an instance by reading back, one by one, the values writeToParcel wrote; CREATOR
     * reaches it through createFromParcel.
     */
    protected OutletsBean(Parcel in) {
        this.csoId = in.readInt();
        this.csoHost = in.readInt();
        this.csoName = in.readString();
        this.csoUnitBookTime = in.readInt();
        this.csoPersonBookTime = in.readInt();
        this.csoArea = in.readInt();
        this.csoType = in.readInt();
        this.csoLongitude = in.readDouble();
        this.csoLatitude = in.readDouble();
        this.csoAddr = in.readString();
        this.csoSpace = in.readString();
        this.csoDetails = in.readString();
        this.csoDoorTime = in.readString();
        this.csoCost = in.readDouble();
        this.csoPerson = in.readString();
        this.csoContact = in.readString();
        this.csoUntil = in.readLong();
        this.csoExpire = in.readLong();
        this.csoPileTime = in.readLong();
        this.csoCarS = in.readInt();
        this.csoPositionS = in.readInt();
        this.csoImage = in.readString();
        // A nonzero byte means true, matching the 1 or 0 written for each flag in writeToParcel.
        this.csoCanA = in.readByte() != 0;
        this.csoCanB = in.readByte() != 0;
        this.csoCanReg = in.readByte() != 0;
        this.csoCanOrder = in.readByte() != 0;
        this.csoPriority = in.readInt();
        this.csoVoteS = in.readInt();
        this.csoProfile = in.readString();
        this.csoUpdateTime = in.readLong();
        this.csoAddTime = in.readLong();
        this.csoStatus = in.readInt();
    }

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild OutletsBean objects
     * from a Parcel, so renaming it breaks unparceling.
     */
    public static final Creator<OutletsBean> CREATOR = new Creator<OutletsBean>() {
        @Override
        public OutletsBean createFromParcel(Parcel source) {
            return new OutletsBean(source);
        }

        @Override
        public OutletsBean[] newArray(int size) {
            return new OutletsBean[size];
        }
    };
}
