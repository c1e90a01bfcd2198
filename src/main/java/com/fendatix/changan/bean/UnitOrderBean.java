/*
 * Holds one unit order as a mutable bean: ids, car and outlet details, fees, times, user details
 * and Bluetooth access values, with one getter and one setter per field. An instance is built
 * either by the public no-arg constructor plus setters, or from a Parcel through CREATOR and the
 * protected Parcel constructor. writeToParcel flattens it back so it can pass between Android
 * components. A Parcel carries no field names, so writeToParcel and the Parcel constructor must
 * visit every field in the same order and with matching types. toString renders most fields as one
 * line of text.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单位订单Bean
 *
 */

public class UnitOrderBean implements Parcelable {
    /**
     * Primitive long ids have no initializer, so they read 0 until set. The Parcel constructor
     * always overwrites them with the parcelled value.
     */
    private long id;
    private long takeOutletsId;
    private long retOutletsId;
    private long host;
    private long payMember;//用户的ID;

    /**
     * Parcelled as a long directly after payMember, in both writeToParcel and the Parcel
     * constructor.
     */
    private long unitChild;

    private long car;
    private long carmodel;
    /**
     * String fields stay null until set. writeString accepts null and readString returns null, so
     * an unset string crosses a Parcel as null rather than as an empty string.
     */
    private String carno;
    private String carnumber;
    private String carmodelname;
    /**
     * Held as a plain int; nothing in this class checks its range, so any int set here passes
     * through a Parcel unchanged.
     */
    private int type;//用车性质
    /**
     * Starts at -1 instead of the int default 0, so a bean made by the no-arg constructor reads -1
     * until a value is set. The Parcel constructor replaces it with whatever was written, for
     * example 0 arrives as 0, not -1.
     */
    private int csoFlag = -1;
    /**
     * These three fees are floats, unlike the other money fields, which are doubles. They must
     * stay writeFloat/readFloat pairs; reading one with readDouble would consume a different width
     * and shift every later field.
     */
    private float orderFee = 0.0f;
    private float mealpFee = 0.0f;
    private float timeoutFee = 0.0f;
    private long person;
    private String userName;
    private String alias;
    private String mobile;
    private String profile;
    private String idcard;
    /**
     * Rate values are doubles that start at 0.0. The class only stores them and computes no totals
     * from them.
     */
    private double dayPrice = 0.0;
    private double hourPrice = 0.0;
    private double kmPrice = 0.0;
    private long special;
    /**
     * Time values are longs that are 0 when never set. Nothing here fixes their unit or checks
     * that finishTime follows startTime.
     */
    private long startTime;
    private long finishTime;
    //续单后的还车时间
    private long renewFinishTime;
    private long takeTime;
    private long retTime;
    /**
     * Durations are kept as text, not numbers. Nothing in this class parses them, so their format
     * is whatever the setter received.
     */
    private String duration;
    private String bookDuration;//预约时长
    private String timeOutDuration;
    private String startOutletsName;
    private String startOutletsAddr;
    private String retOutletsName;
    /**
     * day and hour are doubles, so fractional values such as 1.5 survive a Parcel round trip
     * exactly.
     */
    private double day = 0.0;
    private double hour = 0.0;
    private double freeHour = 0.0;
    private double mileage = 0.0;
    /**
     * payNeed, payRent and payReal are independent doubles. The class never derives one from
     * another, so each must be set on its own.
     */
    private double payNeed = 0.0;
    private double payRent = 0.0;
    private double payReal = 0.0;
    private String remark;
    private long addTime;
    private long updateTime;
    /**
     * Written as a double between updateTime and statement; its position in both Parcel methods
     * must match.
     */
    private double settlement=0.0;
    private long statement;
    private long checkTime;
    private String checker;
    /**
     * state and orderStatus are separate ints, and no code here keeps them in step.
     */
    private int state;
    private int orderStatus;//订单状态

    /**
     * Parcelled right after orderStatus, but toString does not print it.
     */
    private int paysta;//单位用户的支付方式
    private String carmodelImage;
    private String carImg;
    /**
     * The only boxed number in the bean, so it is null until set. It is parcelled with writeValue
     * and readValue rather than writeLong so that null survives.
     */
    private Long orderId;
    private String endurance;

    private String evBattery;//电池

    private int ischarging;//是否充电
    /**
     * The underscore in the name carries into the accessor names getTotal_fee and setTotal_fee.
     */
    private double total_fee=0.0;//原单金额(已支付金额)

    private String specialcarmodel;
    private String csoAddress; //司机的地址
    /**
     * Coordinates have no initializer and read 0.0 until set. 0.0 is also a valid latitude and
     * longitude, so a zero value does not by itself mean the field was left unset.
     */
    private double startOutletsLat;
    private double startOutletsLng;
    private String finishOutletsName;
    private String finishOutletsAddr;
    private double finishOutletsLat;
    private double finishOutletsLng;


    //蓝牙参数
    private String authCode = "";
    /**
     * The Bluetooth strings start as empty strings rather than null. A setter can still store
     * null, and that null is then parcelled and read back as null.
     */
    private String bltName = "";
    private String bltMacAddr = "";
    private String bltKey = "";
    /**
     * Stored and parcelled as an int rather than a boolean, so values other than 1 and 0 pass
     * through unchanged.
     */
    private int bltable;//是否能使用蓝牙开关门 1，0

    /**
     * Leaves every field at its initializer: csoFlag at -1, the four Bluetooth strings empty, all
     * other strings and orderId null, and every other number zero.
     */
    public UnitOrderBean() {
    }

    public long getAddTime() {
        return addTime;
    }

    public String getAlias() {
        return alias;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBltKey() {
        return bltKey;
    }

    public String getBltMacAddr() {
        return bltMacAddr;
    }

    public String getBltName() {
        return bltName;
    }

    public int getBltable() {
        return bltable;
    }

    public String getBookDuration() {
        return bookDuration;
    }

    public long getCar() {
        return car;
    }

    public String getCarImg() {
        return carImg;
    }

    public long getCarmodel() {
        return carmodel;
    }

    public String getCarmodelImage() {
        return carmodelImage;
    }

    public String getCarmodelname() {
        return carmodelname;
    }

    public String getCarno() {
        return carno;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public String getChecker() {
        return checker;
    }

    public String getCsoAddress() {
        return csoAddress;
    }

    /**
     * Returns -1 for a bean that was never given a value, because of the field initializer.
     */
    public int getCsoFlag() {
        return csoFlag;
    }

    public double getDay() {
        return day;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndurance() {
        return endurance;
    }

    public String getEvBattery() {
        return evBattery;
    }

    public String getFinishOutletsAddr() {
        return finishOutletsAddr;
    }

    public double getFinishOutletsLat() {
        return finishOutletsLat;
    }

    public double getFinishOutletsLng() {
        return finishOutletsLng;
    }

    public String getFinishOutletsName() {
        return finishOutletsName;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public double getFreeHour() {
        return freeHour;
    }

    public long getHost() {
        return host;
    }

    public double getHour() {
        return hour;
    }

    public double getHourPrice() {
        return hourPrice;
    }

    public long getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getIscharging() {
        return ischarging;
    }

    public double getKmPrice() {
        return kmPrice;
    }

    public float getMealpFee() {
        return mealpFee;
    }

    public double getMileage() {
        return mileage;
    }

    public String getMobile() {
        return mobile;
    }

    public float getOrderFee() {
        return orderFee;
    }

    /**
     * Returns null when no id was set or when null was parcelled. Assigning the result to a
     * primitive long unboxes it and throws NullPointerException on null.
     */
    public Long getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getPayMember() {
        return payMember;
    }

    public double getPayNeed() {
        return payNeed;
    }

    public double getPayReal() {
        return payReal;
    }

    public double getPayRent() {
        return payRent;
    }

    public int getPaysta() {
        return paysta;
    }

    public long getPerson() {
        return person;
    }

    public String getProfile() {
        return profile;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns 0 when unset. This is a separate field from finishTime, and nothing here chooses
     * between the two.
     */
    public long getRenewFinishTime() {
        return renewFinishTime;
    }

    public long getRetOutletsId() {
        return retOutletsId;
    }

    public String getRetOutletsName() {
        return retOutletsName;
    }

    public long getRetTime() {
        return retTime;
    }

    public double getSettlement() {
        return settlement;
    }

    public long getSpecial() {
        return special;
    }

    public String getSpecialcarmodel() {
        return specialcarmodel;
    }

    public String getStartOutletsAddr() {
        return startOutletsAddr;
    }

    public double getStartOutletsLat() {
        return startOutletsLat;
    }

    public double getStartOutletsLng() {
        return startOutletsLng;
    }

    public String getStartOutletsName() {
        return startOutletsName;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public long getStatement() {
        return statement;
    }

    public long getTakeOutletsId() {
        return takeOutletsId;
    }

    public long getTakeTime() {
        return takeTime;
    }

    public String getTimeOutDuration() {
        return timeOutDuration;
    }

    public float getTimeoutFee() {
        return timeoutFee;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public int getType() {
        return type;
    }

    public long getUnitChild() {
        return unitChild;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setBltKey(String bltKey) {
        this.bltKey = bltKey;
    }

    public void setBltMacAddr(String bltMacAddr) {
        this.bltMacAddr = bltMacAddr;
    }

    public void setBltName(String bltName) {
        this.bltName = bltName;
    }

    public void setBltable(int bltable) {
        this.bltable = bltable;
    }

    public void setBookDuration(String bookDuration) {
        this.bookDuration = bookDuration;
    }

    public void setCar(long car) {
        this.car = car;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setCarmodel(long carmodel) {
        this.carmodel = carmodel;
    }

    public void setCarmodelImage(String carmodelImage) {
        this.carmodelImage = carmodelImage;
    }

    public void setCarmodelname(String carmodelname) {
        this.carmodelname = carmodelname;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setCsoAddress(String csoAddress) {
        this.csoAddress = csoAddress;
    }

    public void setCsoFlag(int csoFlag) {
        this.csoFlag = csoFlag;
    }

    public void setDay(double day) {
        this.day = day;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setEvBattery(String evBattery) {
        this.evBattery = evBattery;
    }

    public void setFinishOutletsAddr(String finishOutletsAddr) {
        this.finishOutletsAddr = finishOutletsAddr;
    }

    public void setFinishOutletsLat(double finishOutletsLat) {
        this.finishOutletsLat = finishOutletsLat;
    }

    public void setFinishOutletsLng(double finishOutletsLng) {
        this.finishOutletsLng = finishOutletsLng;
    }

    public void setFinishOutletsName(String finishOutletsName) {
        this.finishOutletsName = finishOutletsName;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setFreeHour(double freeHour) {
        this.freeHour = freeHour;
    }

    public void setHost(long host) {
        this.host = host;
    }

    public void setHour(double hour) {
        this.hour = hour;
    }

    public void setHourPrice(double hourPrice) {
        this.hourPrice = hourPrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIscharging(int ischarging) {
        this.ischarging = ischarging;
    }

    public void setKmPrice(double kmPrice) {
        this.kmPrice = kmPrice;
    }

    public void setMealpFee(float mealpFee) {
        this.mealpFee = mealpFee;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderFee(float orderFee) {
        this.orderFee = orderFee;
    }

    /**
     * Accepts null, which writeToParcel carries through as null via writeValue.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayMember(long payMember) {
        this.payMember = payMember;
    }

    public void setPayNeed(double payNeed) {
        this.payNeed = payNeed;
    }

    public void setPayReal(double payReal) {
        this.payReal = payReal;
    }

    public void setPayRent(double payRent) {
        this.payRent = payRent;
    }

    public void setPaysta(int paysta) {
        this.paysta = paysta;
    }

    public void setPerson(long person) {
        this.person = person;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRenewFinishTime(long renewFinishTime) {
        this.renewFinishTime = renewFinishTime;
    }

    public void setRetOutletsId(long retOutletsId) {
        this.retOutletsId = retOutletsId;
    }

    public void setRetOutletsName(String retOutletsName) {
        this.retOutletsName = retOutletsName;
    }

    public void setRetTime(long retTime) {
        this.retTime = retTime;
    }

    public void setSettlement(double settlement) {
        this.settlement = settlement;
    }

    public void setSpecial(long special) {
        this.special = special;
    }

    public void setSpecialcarmodel(String specialcarmodel) {
        this.specialcarmodel = specialcarmodel;
    }

    public void setStartOutletsAddr(String startOutletsAddr) {
        this.startOutletsAddr = startOutletsAddr;
    }

    public void setStartOutletsLat(double startOutletsLat) {
        this.startOutletsLat = startOutletsLat;
    }

    public void setStartOutletsLng(double startOutletsLng) {
        this.startOutletsLng = startOutletsLng;
    }

    public void setStartOutletsName(String startOutletsName) {
        this.startOutletsName = startOutletsName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatement(long statement) {
        this.statement = statement;
    }

    public void setTakeOutletsId(long takeOutletsId) {
        this.takeOutletsId = takeOutletsId;
    }

    public void setTakeTime(long takeTime) {
        this.takeTime = takeTime;
    }

    public void setTimeOutDuration(String timeOutDuration) {
        this.timeOutDuration = timeOutDuration;
    }

    public void setTimeoutFee(float timeoutFee) {
        this.timeoutFee = timeoutFee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitChild(long unitChild) {
        this.unitChild = unitChild;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Concatenates fields in a fixed order and wraps string values in single quotes, so a null
     * carno prints as carno='null'. The fields takeOutletsId, retOutletsId, bookDuration,
     * timeOutDuration, payRent and paysta are not included, so their values never appear in this
     * text.
     */
    @Override public String toString() {
        return "UnitOrderBean{"
            + "id="
            + id
            + ", host="
            + host
            + ", payMember="
            + payMember
            + ", unitChild="
            + unitChild
            + ", car="
            + car
            + ", carmodel="
            + carmodel
            + ", carno='"
            + carno
            + '\''
            + ", carnumber='"
            + carnumber
            + '\''
            + ", carmodelname='"
            + carmodelname
            + '\''
            + ", type="
            + type
            + ", csoFlag="
            + csoFlag
            + ", orderFee="
            + orderFee
            + ", mealpFee="
            + mealpFee
            + ", timeoutFee="
            + timeoutFee
            + ", person="
            + person
            + ", userName='"
            + userName
            + '\''
            + ", alias='"
            + alias
            + '\''
            + ", mobile='"
            + mobile
            + '\''
            + ", profile='"
            + profile
            + '\''
            + ", idcard='"
            + idcard
            + '\''
            + ", dayPrice="
            + dayPrice
            + ", hourPrice="
            + hourPrice
            + ", kmPrice="
            + kmPrice
            + ", special="
            + special
            + ", startTime="
            + startTime
            + ", finishTime="
            + finishTime
            + ", renewFinishTime="
            + renewFinishTime
            + ", takeTime="
            + takeTime
            + ", retTime="
            + retTime
            + ", duration='"
            + duration
            + '\''
            + ", startOutletsName='"
            + startOutletsName
            + '\''
            + ", startOutletsAddr='"
            + startOutletsAddr
            + '\''
            + ", retOutletsName='"
            + retOutletsName
            + '\''
            + ", day="
            + day
            + ", hour="
            + hour
            + ", freeHour="
            + freeHour
            + ", mileage="
            + mileage
            + ", payNeed="
            + payNeed
            + ", payReal="
            + payReal
            + ", remark='"
            + remark
            + '\''
            + ", addTime="
            + addTime
            + ", updateTime="
            + updateTime
            + ", settlement="
            + settlement
            + ", statement="
            + statement
            + ", checkTime="
            + checkTime
            + ", checker='"
            + checker
            + '\''
            + ", state="
            + state
            + ", orderStatus="
            + orderStatus
            + ", carmodelImage='"
            + carmodelImage
            + '\''
            + ", carImg='"
            + carImg
            + '\''
            + ", orderId="
            + orderId
            + ", endurance='"
            + endurance
            + '\''
            + ", evBattery='"
            + evBattery
            + '\''
            + ", ischarging="
            + ischarging
            + ", total_fee="
            + total_fee
            + ", specialcarmodel='"
            + specialcarmodel
            + '\''
            + ", csoAddress='"
            + csoAddress
            + '\''
            + ", startOutletsLat="
            + startOutletsLat
            + ", startOutletsLng="
            + startOutletsLng
            + ", finishOutletsName='"
            + finishOutletsName
            + '\''
            + ", finishOutletsAddr='"
            + finishOutletsAddr
            + '\''
            + ", finishOutletsLat="
            + finishOutletsLat
            + ", finishOutletsLng="
            + finishOutletsLng
            + ", authCode='"
            + authCode
            + '\''
            + ", bltName='"
            + bltName
            + '\''
            + ", bltMacAddr='"
            + bltMacAddr
            + '\''
            + ", bltKey='"
            + bltKey
            + '\''
            + ", bltable="
            + bltable
            + '}';
    }

    //////////////////  Parcelable序列化 /////////////////////

    @Override
    public int describeContents() {
        // Returns 0 because the bean writes only primitives, strings and a boxed Long, and no file
        // descriptors.
        return 0;
    }

    /**
     * Appends every field to dest in the order the Parcel constructor reads them back. The flags
     * argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: id is written first and read first, takeOutletsId second,
        // and so on. Swapping two writes of the same type, for example takeOutletsId and
        // retOutletsId, would silently exchange their values on the reading side.
        dest.writeLong(this.id);
        dest.writeLong(this.takeOutletsId);
        dest.writeLong(this.retOutletsId);
        dest.writeLong(this.host);
        dest.writeLong(this.payMember);
        dest.writeLong(this.unitChild);
        dest.writeLong(this.car);
        dest.writeLong(this.carmodel);
        // These three strings are written in sequence; a null value is allowed and is read back as
        // null.
        dest.writeString(this.carno);
        dest.writeString(this.carnumber);
        dest.writeString(this.carmodelname);
        dest.writeInt(this.type);
        dest.writeInt(this.csoFlag);
        // The first float written; orderFee, mealpFee and timeoutFee are read back with readFloat
        // in the same order.
        dest.writeFloat(this.orderFee);
        dest.writeFloat(this.mealpFee);
        dest.writeFloat(this.timeoutFee);
        dest.writeLong(this.person);
        dest.writeString(this.userName);
        dest.writeString(this.alias);
        dest.writeString(this.mobile);
        dest.writeString(this.profile);
        dest.writeString(this.idcard);
        dest.writeDouble(this.dayPrice);
        dest.writeDouble(this.hourPrice);
        dest.writeDouble(this.kmPrice);
        dest.writeLong(this.special);
        dest.writeLong(this.startTime);
        dest.writeLong(this.finishTime);
        // renewFinishTime sits between finishTime and takeTime, both here and in the Parcel
        // constructor.
        dest.writeLong(this.renewFinishTime);
        dest.writeLong(this.takeTime);
        dest.writeLong(this.retTime);
        dest.writeString(this.duration);
        dest.writeString(this.bookDuration);
        dest.writeString(this.timeOutDuration);
        dest.writeString(this.startOutletsName);
        dest.writeString(this.startOutletsAddr);
        dest.writeString(this.retOutletsName);
        dest.writeDouble(this.day);
        dest.writeDouble(this.hour);
        dest.writeDouble(this.freeHour);
        dest.writeDouble(this.mileage);
        dest.writeDouble(this.payNeed);
        // payRent is parcelled here even though toString leaves it out.
        dest.writeDouble(this.payRent);
        dest.writeDouble(this.payReal);
        dest.writeString(this.remark);
        dest.writeLong(this.addTime);
        dest.writeLong(this.updateTime);
        dest.writeDouble(this.settlement);
        dest.writeLong(this.statement);
        dest.writeLong(this.checkTime);
        dest.writeString(this.checker);
        dest.writeInt(this.state);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.paysta);
        dest.writeString(this.carmodelImage);
        dest.writeString(this.carImg);
        // writeValue stores a type tag before the value, so a null orderId is written as a null
        // marker. writeLong would unbox the Long and throw NullPointerException on null.
        dest.writeValue(this.orderId);
        dest.writeString(this.endurance);
        dest.writeString(this.evBattery);
        dest.writeInt(this.ischarging);
        dest.writeDouble(this.total_fee);
        dest.writeString(this.specialcarmodel);
        dest.writeString(this.csoAddress);
        dest.writeDouble(this.startOutletsLat);
        dest.writeDouble(this.startOutletsLng);
        dest.writeString(this.finishOutletsName);
        dest.writeString(this.finishOutletsAddr);
        dest.writeDouble(this.finishOutletsLat);
        dest.writeDouble(this.finishOutletsLng);
        // If authCode was never set it is written as an empty string; if null was set, null is
        // written.
        dest.writeString(this.authCode);
        dest.writeString(this.bltName);
        dest.writeString(this.bltMacAddr);
        dest.writeString(this.bltKey);
        // Last write. Any new field must be appended here and read at the matching position in the
        // Parcel constructor.
        dest.writeInt(this.bltable);
    }

    /**
     * Field initializers run first and are then overwritten, so every field ends up with the
     * parcelled value. For example, a csoFlag written as 5 arrives as 5, not -1. The reads assume
     * the parcel position is at the start of this bean's data, which createFromParcel provides.
     */
    protected UnitOrderBean(Parcel in) {
        this.id = in.readLong();
        this.takeOutletsId = in.readLong();
        this.retOutletsId = in.readLong();
        this.host = in.readLong();
        this.payMember = in.readLong();
        this.unitChild = in.readLong();
        this.car = in.readLong();
        this.carmodel = in.readLong();
        // readString returns null for strings that were written as null.
        this.carno = in.readString();
        this.carnumber = in.readString();
        this.carmodelname = in.readString();
        this.type = in.readInt();
        this.csoFlag = in.readInt();
        // Must stay readFloat to match the writeFloat calls; otherwise every later read is
        // misaligned.
        this.orderFee = in.readFloat();
        this.mealpFee = in.readFloat();
        this.timeoutFee = in.readFloat();
        this.person = in.readLong();
        this.userName = in.readString();
        this.alias = in.readString();
        this.mobile = in.readString();
        this.profile = in.readString();
        this.idcard = in.readString();
        this.dayPrice = in.readDouble();
        this.hourPrice = in.readDouble();
        this.kmPrice = in.readDouble();
        this.special = in.readLong();
        this.startTime = in.readLong();
        this.finishTime = in.readLong();
        this.renewFinishTime = in.readLong();
        this.takeTime = in.readLong();
        this.retTime = in.readLong();
        this.duration = in.readString();
        this.bookDuration = in.readString();
        this.timeOutDuration = in.readString();
        this.startOutletsName = in.readString();
        this.startOutletsAddr = in.readString();
        this.retOutletsName = in.readString();
        this.day = in.readDouble();
        this.hour = in.readDouble();
        this.freeHour = in.readDouble();
        this.mileage = in.readDouble();
        this.payNeed = in.readDouble();
        this.payRent = in.readDouble();
        this.payReal = in.readDouble();
        this.remark = in.readString();
        this.addTime = in.readLong();
        this.updateTime = in.readLong();
        this.settlement = in.readDouble();
        this.statement = in.readLong();
        this.checkTime = in.readLong();
        this.checker = in.readString();
        this.state = in.readInt();
        this.orderStatus = in.readInt();
        this.paysta = in.readInt();
        this.carmodelImage = in.readString();
        this.carImg = in.readString();
        // readValue uses Long's class loader to rebuild the boxed value. It returns null when
        // writeValue recorded null, and the cast is safe because only a Long or null was written.
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.endurance = in.readString();
        this.evBattery = in.readString();
        this.ischarging = in.readInt();
        this.total_fee = in.readDouble();
        this.specialcarmodel = in.readString();
        this.csoAddress = in.readString();
        this.startOutletsLat = in.readDouble();
        this.startOutletsLng = in.readDouble();
        this.finishOutletsName = in.readString();
        this.finishOutletsAddr = in.readString();
        this.finishOutletsLat = in.readDouble();
        this.finishOutletsLng = in.readDouble();
        // After a round trip the Bluetooth strings hold the parcelled values, so the empty-string
        // defaults no longer apply.
        this.authCode = in.readString();
        this.bltName = in.readString();
        this.bltMacAddr = in.readString();
        this.bltKey = in.readString();
        // Last read. It matches the final writeInt in writeToParcel, so the parcel position ends
        // right after this bean.
        this.bltable = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so its name
     * and type must stay as they are.
     */
    public static final Parcelable.Creator<UnitOrderBean> CREATOR =
        new Parcelable.Creator<UnitOrderBean>() {
            @Override
            public UnitOrderBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which reads the fields from the parcel's
                // current position.
                return new UnitOrderBean(source);
            }

            @Override
            public UnitOrderBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null; the caller fills
                // it.
                return new UnitOrderBean[size];
            }
        };
}
