/*
 * Holds one order record for instant car use, covering car, pickup and return places, fees,
 * payment results, violation details and Bluetooth key data, and passes it between Android
 * components as a Parcelable. Values come in through the setters or through the Parcel constructor
 * that CREATOR calls, which reads fields in the order writeToParcel writes them. The status label
 * is rebuilt by getStatusTxt from csoiBadState and status on each call. Only some fields are
 * parceled, and the rest hold Java defaults on a copy rebuilt from a Parcel.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InstantOrderDetailBean implements Parcelable {
    /**
     * endurance is neither written to nor read from the Parcel, so a copy made through CREATOR has
     * it null unless setEndurance is called.
     */
    private String endurance;
    private long takePklId;    //取车站ID
    /**
     * takeParkinglot and the retParkinglot below are also left out of the Parcel, so both are null
     * after unparceling.
     */
    private String takeParkinglot;   //取车站
    private String retParkinglot;   //还车地址

    private String address;
    private String serviceTel;
    private String mark;

    private String retAddrName;
    private String takeAddrName;

    private String timeRange;   //出行时间

    /**
     * Any stored value, whether from setStatusTxt or from the Parcel, is replaced the next time
     * getStatusTxt runs.
     */
    private String statusTxt;
    private int status;
    /**
     * getStatusTxt checks this before status, and a value of 1 overrides any status.
     */
    private int csoiBadState;    //1:坏账
    private double totalFee;
    /**
     * coupon is not parceled and reads 0.0 on an unparceled copy.
     */
    private double coupon;
    private String userTel; //支付信息 客户电话

    private long carId;
    private String carNo;
    private String carModelName;  //车型
    private long orderId;
    private String orderNo;
    private boolean isEvaluate;   //是否评价
    private String previewimg;    //车辆图片

    //用车方式
    private int type;
    //支付模块数据
    private String takeTime; //取车时间
    /**
     * takeTime, rettime, freeTime, tagList, surplusCheckTime and takeTimetl are not parceled, so
     * each holds null or 0 on a copy rebuilt from a Parcel.
     */
    private String rettime;    //还车时间
    private int freeTime;    //免费时间
    /**
     * Read and written through getTagMap and setTagMap.
     */
    private List<String> tagList;
    private int surplusCheckTime;
    private long takeTimetl;

    private int powerType;

    /**
     * power, total and intervalTime are skipped by writeToParcel, while onlinePayFee below is
     * parceled.
     */
    private int power;         //剩余电量
    private double total;
    private String intervalTime;   //和当前时间的时间间隔
    private double onlinePayFee;   //在线支付金额

    /**
     * None of the three fee lists is parceled, so they are null on any instance built by CREATOR
     * until they are set again.
     */
    private List<InstantOrderFeeDetailBean> projectPriceList;  //费用明细
    private List<InstantOrderFeeDetailBean> priceList;
    private List<InstantOrderFeeDetailBean> discountPriceList;
    /**
     * wechatPay, aliPay, unionPay and coinPay are not parceled either. Note that unionPay is a
     * double while the other three are booleans.
     */
    private boolean wechatPay;  //微信付款是否成功
    private boolean aliPay;   //支付宝付款是否成功
    private double unionPay;
    private boolean coinPay;    //金币付款是否成功

    private int carPointType;
    private String carPointName;  //车辆所在地名称

    private boolean relay;  //是否允许接力
    private boolean returnAny;  //是否允许任意还


    private int subType;
    private int estiRetAddr;
    private boolean isLimit;  //是否违章
    private String limitMessage; //违章内容
    private String limitUrl;   //违章地址

    private List<String> images;//还车指导的车辆图片

    private double lat;
    private double lon;

    private int issueStatus;
    private String freeTakeTime;//   取车免费等待
    /**
     * authCode and the three blt strings below start as "", so on a bean built with the no-arg
     * constructor their getters return "" until they are set.
     */
    private String authCode="";

    private String bltName = "";//我得钥匙 蓝牙名字
    private String bltMacAddr = "";//我得钥匙 蓝牙mac
    private String bltKey = "";//我得钥匙 bltKey
    private int bltable;//我得钥匙 是否可以蓝牙开关

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel. Each read must match the position
     * and type of its write, because a Parcel stores no field names and one shifted read misreads
     * every later value. Booleans are read back from a single byte, and any nonzero byte means
     * true.
     */
    protected InstantOrderDetailBean(Parcel in) {
        carId = in.readLong();
        carModelName = in.readString();
        carPointName = in.readString();
        carPointType = in.readInt();
        subType = in.readInt();
        estiRetAddr = in.readInt();
        carNo = in.readString();
        isLimit = in.readByte() != 0;
        limitMessage = in.readString();
        limitUrl = in.readString();
        orderId = in.readLong();
        orderNo = in.readString();
        onlinePayFee = in.readDouble();
        status = in.readInt();
        csoiBadState = in.readInt();
        takePklId = in.readLong();
        takeAddrName = in.readString();
        retAddrName = in.readString();
        totalFee = in.readDouble();
        isEvaluate = in.readByte() != 0;
        previewimg = in.readString();
        statusTxt = in.readString();
        type = in.readInt();
        powerType = in.readInt();
        relay = in.readByte() != 0;
        returnAny = in.readByte() != 0;
        address = in.readString();
        mark = in.readString();
        serviceTel = in.readString();
        timeRange = in.readString();
        userTel = in.readString();
        // createStringArrayList pairs with the writeStringList call in writeToParcel and builds a
        // new ArrayList for images.
        images = in.createStringArrayList();
        lat = in.readDouble();
        lon = in.readDouble();
        issueStatus = in.readInt();
        // This and the next four reads overwrite the "" initializers with whatever was written, so
        // those defaults do not carry over to unparceled beans.
        authCode = in.readString();
        bltName = in.readString();
        bltMacAddr = in.readString();
        bltKey = in.readString();
        bltable = in.readInt();
        freeTakeTime = in.readString();
    }

    /**
     * Leaves every field at its Java default, except authCode and the three blt strings, which
     * start as "".
     */
    public InstantOrderDetailBean() {}

    public String getAddress() {
        return address;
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

    public long getCarId() {
        return carId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarPointName() {
        return carPointName;
    }

    public int getCarPointType() {
        return carPointType;
    }

    public double getCoupon() {
        return coupon;
    }

    public int getCsoiBadState() {
        return csoiBadState;
    }

    public List<InstantOrderFeeDetailBean> getDiscountPriceList() {
        return discountPriceList;
    }

    public String getEndurance() {
        return endurance;
    }

    public int getEstiRetAddr() {
        return estiRetAddr;
    }

    public String getFreeTakeTime() {
        return freeTakeTime;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public int getIssueStatus() {
        return issueStatus;
    }

    public double getLat() {
        return lat;
    }

    public String getLimitMessage() {
        return limitMessage;
    }

    public String getLimitUrl() {
        return limitUrl;
    }

    public double getLon() {
        return lon;
    }

    public String getMark() {
        return mark;
    }

    public double getOnlinePayFee() {
        return onlinePayFee;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPower() {
        return power;
    }

    public int getPowerType() {
        return powerType;
    }

    public String getPreviewImg() {
        return previewimg;
    }

    public List<InstantOrderFeeDetailBean> getPriceList() {
        return priceList;
    }

    public List<InstantOrderFeeDetailBean> getProjectPriceList() {
        return projectPriceList;
    }

    public String getRetAddrName() {
        return retAddrName;
    }

    public String getRetParkinglot() {
        return retParkinglot;
    }

    public String getRettime() {
        return rettime;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Derives the label on every call, stores it back into statusTxt, then returns it. When
     * csoiBadState is 1 the result is 已坏账 whatever the status. Otherwise status values 0 through 7
     * map to the labels below. For example, csoiBadState 0 with status 3 gives 待支付.
     */
    public String getStatusTxt() {
        if (getCsoiBadState() == 1) {
            statusTxt = "已坏账";
        } else {
            // This preset is the fallback for status values outside 0 to 7, because the switch has
            // no default branch. Status 9, for example, yields 已预约.
            statusTxt = "已预约";
            switch (getStatus()) {
                case 0:
                    statusTxt = "已预约";
                    break;
                case 1:
                    statusTxt = "使用中";
                    break;
                case 2:
                    statusTxt = "待处理";
                    break;
                case 3:
                    statusTxt = "待支付";
                    break;
                case 4:
                    statusTxt = "已取消";
                    break;
                case 5:
                    statusTxt = "已完成";
                    break;
                case 6:
                    statusTxt = "已作废";
                    break;
                case 7:
                    statusTxt = "支付确认中";
                    break;
            }
        }

        return statusTxt;
    }

    public int getSubType() {
        return subType;
    }

    public int getSurplusCheckTime() {
        return surplusCheckTime;
    }


    public List<String> getTagMap() {
        return tagList;
    }

    public String getTakeAddrName() {
        return takeAddrName;
    }

    public String getTakeParkinglot() {
        return takeParkinglot;
    }

    public long getTakePklId() {
        return takePklId;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public long getTakeTimetl() {
        return takeTimetl;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public double getTotal() {
        return total;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public int getType() {
        return type;
    }

    public double getUnionPay() {
        return unionPay;
    }

    public String getUserTel() {
        return userTel;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public boolean isCoinPay() {
        return coinPay;
    }

    public boolean isEvaluate() {
        return isEvaluate;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public boolean isRelay() {
        return relay;
    }

    public boolean isReturnAny() {
        return returnAny;
    }

    public boolean isWechatPay() {
        return wechatPay;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAliPay(boolean aliPay) {
        this.aliPay = aliPay;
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

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarPointName(String carPointName) {
        this.carPointName = carPointName;
    }

    public void setCarPointType(int carPointType) {
        this.carPointType = carPointType;
    }

    public void setCoinPay(boolean coinPay) {
        this.coinPay = coinPay;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setCsoiBadState(int csoiBadState) {
        this.csoiBadState = csoiBadState;
    }

    public void setDiscountPriceList(List<InstantOrderFeeDetailBean> discountPriceList) {
        this.discountPriceList = discountPriceList;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setEstiRetAddr(int estiRetAddr) {
        this.estiRetAddr = estiRetAddr;
    }

    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public void setFreeTakeTime(String freeTakeTime) {
        this.freeTakeTime = freeTakeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setIssueStatus(int issueStatus) {
        this.issueStatus = issueStatus;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public void setLimitMessage(String limitMessage) {
        this.limitMessage = limitMessage;
    }

    public void setLimitUrl(String limitUrl) {
        this.limitUrl = limitUrl;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Overload for a long argument. The value is widened to double, so setLon(121L) stores 121.0.
     */
    public void setLon(long lon) {
        this.lon = lon;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setOnlinePayFee(double onlinePayFee) {
        this.onlinePayFee = onlinePayFee;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public void setPreviewImg(String previewimg) {
        this.previewimg = previewimg;
    }

    public void setPriceList(List<InstantOrderFeeDetailBean> priceList) {
        this.priceList = priceList;
    }

    public void setProjectPriceList(List<InstantOrderFeeDetailBean> projectPriceList) {
        this.projectPriceList = projectPriceList;
    }

    public void setRelay(boolean relay) {
        this.relay = relay;
    }

    public void setRetAddrName(String retAddrName) {
        this.retAddrName = retAddrName;
    }

    public void setRetParkinglot(String retParkinglot) {
        this.retParkinglot = retParkinglot;
    }

    public void setRettime(String rettime) {
        this.rettime = rettime;
    }

    public void setReturnAny(boolean returnAny) {
        this.returnAny = returnAny;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A value set here lasts only until the next getStatusTxt call, which recomputes it.
     */
    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setSurplusCheckTime(int surplusCheckTime) {
        this.surplusCheckTime = surplusCheckTime;
    }

    public void setTagMap(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTakeAddrName(String takeAddrName) {
        this.takeAddrName = takeAddrName;
    }

    public void setTakeParkinglot(String takeParkinglot) {
        this.takeParkinglot = takeParkinglot;
    }

    public void setTakePklId(long takePklId) {
        this.takePklId = takePklId;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setTakeTimetl(long takeTimetl) {
        this.takeTimetl = takeTimetl;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionPay(double unionPay) {
        this.unionPay = unionPay;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public void setWechatPay(boolean wechatPay) {
        this.wechatPay = wechatPay;
    }

    /**
     * Flattens the parceled fields in a fixed order that the Parcel constructor mirrors read for
     * read, so a new field must go at the same position in both methods. Booleans are written as
     * one byte, 1 or 0. Fields with no write here, such as the fee lists and payment flags, are
     * not carried over.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(carId);
        dest.writeString(carModelName);
        dest.writeString(carPointName);
        dest.writeInt(carPointType);
        dest.writeInt(subType);
        dest.writeInt(estiRetAddr);
        dest.writeString(carNo);
        dest.writeByte((byte) (isLimit ? 1 : 0));
        dest.writeString(limitMessage);
        dest.writeString(limitUrl);
        dest.writeLong(orderId);
        dest.writeString(orderNo);
        dest.writeDouble(onlinePayFee);
        dest.writeInt(status);
        dest.writeInt(csoiBadState);
        dest.writeLong(takePklId);
        dest.writeString(takeAddrName);
        dest.writeString(retAddrName);
        dest.writeDouble(totalFee);
        dest.writeByte((byte) (isEvaluate ? 1 : 0));
        dest.writeString(previewimg);
        // Written as it stands. On the receiving side getStatusTxt recomputes it from status and
        // csoiBadState, which are both written.
        dest.writeString(statusTxt);
        dest.writeInt(type);
        dest.writeInt(powerType);
        dest.writeByte((byte) (relay ? 1 : 0));
        dest.writeByte((byte) (returnAny ? 1 : 0));
        dest.writeString(address);
        dest.writeString(mark);
        dest.writeString(serviceTel);
        dest.writeString(timeRange);
        dest.writeString(userTel);
        dest.writeStringList(images);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(issueStatus);
        dest.writeString(authCode);
        dest.writeString(bltName);
        dest.writeString(bltMacAddr);
        dest.writeString(bltKey);
        dest.writeInt(bltable);
        dest.writeString(freeTakeTime);
    }

    /**
     * 0 tells the framework that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework uses this to rebuild beans from a Parcel, and createFromParcel hands
     * the work to the protected constructor. newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<InstantOrderDetailBean> CREATOR = new Creator<InstantOrderDetailBean>() {
        @Override
        public InstantOrderDetailBean createFromParcel(Parcel in) {
            return new InstantOrderDetailBean(in);
        }

        @Override
        public InstantOrderDetailBean[] newArray(int size) {
            return new InstantOrderDetailBean[size];
        }
    };
}
