/*
 * Holds the details of one car offered for instant use, with its price, promotion, discount and
 * relay data, as a mutable bean filled and read through plain getters and setters. An instance
 * crosses Android component boundaries as a Parcelable: writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. It can also travel by default Java serialization.
 * Only part of the state crosses a Parcel. The cscm model fields, fee figures, price bean,
 * promotions, discounts and booking time limit arrive empty, null or zero on the receiving side.
 * Four nested types hold list items and price breakdowns; two are static and two are inner classes
 * tied to an enclosing instance.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The only declared constructor takes a Parcel and is protected, so Java adds no no-argument
 * constructor. Code outside this package and outside subclasses cannot call new directly; it gets
 * instances through CREATOR or Java deserialization.
 */
public class InstantCarDetailBean implements Parcelable, Serializable {
    private long carId;
    private double lat;
    private double lon;
    private long pklId;
    private int arbitrary;// 是否支持临时用车
    private String coinText;
    private int coinType;
    /**
     * Not written to the Parcel, so an unparcelled copy has a null price bean even when the sender
     * had one.
     */
    private UnitAndPersonCarPriceBean carPrice;
    private boolean selectUnitPay;
    private boolean selectInsurance;
    private int payType;// 下单时是否需要结算
    private String carno;
    /**
     * Read through isLimit() and written through setLimit(); it travels in the Parcel as a single
     * byte.
     */
    private boolean isLimit;
    private String limitMessage;  // 车子的状态
    private String limitUrl;  // 跳转url


    private String endurance;// 续航里程
    private String image;


    private int ischarging;//是否正在充电


    private String modelName;
    private String name;
    private String power;// 电池容量
    private int powerType;
    private String previewimg;
    private String space;
    /**
     * Starts as an empty list rather than null, and the Parcel constructor never touches it. An
     * unparcelled copy therefore holds an empty list, not the sender's promotions. Both
     * getPromotionList and getNewPromotionList return this one field, and both setters replace it.
     */
    private List<InstantCarDetailBean.PromotionListBean> newPromotionList = new ArrayList<>();
    /**
     * Boxed Integer, so it can be null. It is not parcelled, so it is always null after
     * createFromParcel.
     */
    private Integer bookTimeLimit;// 有效预订时间
    private int type;

    private boolean isRelayCar;// 是否接力车
    private long publishId;// 接力车发布id
    private long relayEndTime;// 接力订单结束时间

    private ArrayList<String> tagList;// 标签

    /**
     * Neither this field nor any cscm field below is written by writeToParcel. Only setters or
     * Java deserialization fill them, and an unparcelled copy holds zero or null in each.
     */
    private int cscBizType;
    private String cscmAddTime;
    private String cscmBrand;
    private String cscmBusinessType;
    private String cscmCapacity;
    private String cscmConsume;
    private String cscmCubage;
    private String cscmDetails;
    private int cscmFile;
    private String cscmGasoType;
    private String cscmHighSpeed;
    private int cscmId;
    private String cscmImage;
    private String cscmLevel;
    private String cscmName;
    private int cscmNavi;
    private String cscmPeakTorque;
    private int cscmPower;
    private String cscmQuickCharge;
    private String cscmRemark;
    private String cscmRemoteParam;
    private int cscmSeatS;
    private String cscmStatus;
    private String cscmThumb;
    private String cscmTrunk;
    private String cscmType;
    private String cscmUpdateTime;
    private String cscmVolume;

    /**
     * These fee and price figures, the discount list included, are also outside the Parcel format
     * and come back as 0.0 or null after unparcelling.
     */
    private double dayPrice;
    /**
     * Has no initializer, unlike newPromotionList, so it stays null until setDiscountList is
     * called.
     */
    private List<InstantCarDetailBean.discountBean> discountList;
    private double dispatchFee;
    private double insureCostDay;// 每日保险费用
    private double preServiceCost;// 预授权金额
    private double returnCarFee;

    private boolean parkingCompensation;
    private String estimateParkingFee;
    private String compensationCoupon;
    /**
     * Exposed as getTakeFee/setTakeFee rather than under its own name. It is the last value in the
     * Parcel layout.
     */
    private float takeCarFee;

    /**
     * Package-private, not private, so classes in com.fendatix.changan.bean can read or write it
     * without the accessors. It is not parcelled.
     */
    double feeRate;

    /**
     * Reads values in exactly the order writeToParcel wrote them, because a Parcel has no field
     * names. Swapping two reads, or adding a field on one side only, shifts every later value and
     * mixes them up silently or fails on a type mismatch. Fields not read here keep their initial
     * values.
     */
    protected InstantCarDetailBean(Parcel in) {
        carId = in.readLong();
        lat = in.readDouble();
        lon = in.readDouble();
        pklId = in.readLong();
        arbitrary = in.readInt();
        coinText = in.readString();
        coinType = in.readInt();
        // Each boolean was written as one byte, 1 or 0, so any non-zero byte reads back as true.
        selectUnitPay = in.readByte() != 0;
        selectInsurance = in.readByte() != 0;
        payType = in.readInt();
        carno = in.readString();
        isLimit = in.readByte() != 0;
        limitMessage = in.readString();
        limitUrl = in.readString();
        endurance = in.readString();
        image = in.readString();
        ischarging = in.readInt();
        modelName = in.readString();
        name = in.readString();
        power = in.readString();
        powerType = in.readInt();
        previewimg = in.readString();
        space = in.readString();
        type = in.readInt();
        isRelayCar = in.readByte() != 0;
        publishId = in.readLong();
        relayEndTime = in.readLong();
        // createStringArrayList mirrors writeStringList. A null tagList on the sender arrives as
        // null, and an empty one arrives as an empty ArrayList.
        tagList = in.createStringArrayList();
        parkingCompensation = in.readByte() != 0;
        estimateParkingFee = in.readString();
        compensationCoupon = in.readString();
        // The last read must match the last write (writeFloat). A new parcelled field goes at the
        // same position in both this constructor and writeToParcel.
        takeCarFee = in.readFloat();
    }

    /**
     * Android's Parcelable contract looks this static field up by name to rebuild instances, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<InstantCarDetailBean> CREATOR = new Creator<InstantCarDetailBean>() {
        @Override
        public InstantCarDetailBean createFromParcel(Parcel in) {
            // Delegates all reading to the protected constructor, so the field order lives in that
            // one place and in writeToParcel.
            return new InstantCarDetailBean(in);
        }

        @Override
        public InstantCarDetailBean[] newArray(int size) {
            // Allocates an array of the requested length whose slots are all null; Android fills
            // them when unparcelling arrays of this type.
            return new InstantCarDetailBean[size];
        }
    };

    public int getArbitrary() {
        return arbitrary;
    }

    /**
     * Returns the boxed value. A caller assigning it to an int unboxes it and gets a
     * NullPointerException when it is null, which is always the case after unparcelling.
     */
    public Integer getBookTimeLimit() {
        return bookTimeLimit;
    }

    public long getCarId() {
        return carId;
    }

    public UnitAndPersonCarPriceBean getCarPrice() {
        return carPrice;
    }

    public String getCarno() {
        return carno;
    }

    public String getCoinText() {
        return coinText;
    }

    public int getCoinType() {
        return coinType;
    }

    public String getCompensationCoupon() {
        return compensationCoupon;
    }

    public int getCscBizType() {
        return cscBizType;
    }

    public String getCscmAddTime() {
        return cscmAddTime;
    }

    public String getCscmBrand() {
        return cscmBrand;
    }

    public String getCscmBusinessType() {
        return cscmBusinessType;
    }

    public String getCscmCapacity() {
        return cscmCapacity;
    }

    public String getCscmConsume() {
        return cscmConsume;
    }

    public String getCscmCubage() {
        return cscmCubage;
    }

    public String getCscmDetails() {
        return cscmDetails;
    }

    public int getCscmFile() {
        return cscmFile;
    }

    public String getCscmGasoType() {
        return cscmGasoType;
    }

    public String getCscmHighSpeed() {
        return cscmHighSpeed;
    }

    public int getCscmId() {
        return cscmId;
    }

    public String getCscmImage() {
        return cscmImage;
    }

    public String getCscmLevel() {
        return cscmLevel;
    }

    public String getCscmName() {
        return cscmName;
    }

    public int getCscmNavi() {
        return cscmNavi;
    }

    public String getCscmPeakTorque() {
        return cscmPeakTorque;
    }

    public int getCscmPower() {
        return cscmPower;
    }

    public String getCscmQuickCharge() {
        return cscmQuickCharge;
    }

    public String getCscmRemark() {
        return cscmRemark;
    }

    public String getCscmRemoteParam() {
        return cscmRemoteParam;
    }

    public int getCscmSeatS() {
        return cscmSeatS;
    }

    public String getCscmStatus() {
        return cscmStatus;
    }

    public String getCscmThumb() {
        return cscmThumb;
    }

    public String getCscmTrunk() {
        return cscmTrunk;
    }

    public String getCscmType() {
        return cscmType;
    }

    public String getCscmUpdateTime() {
        return cscmUpdateTime;
    }

    public String getCscmVolume() {
        return cscmVolume;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    /**
     * Returns null until setDiscountList has been called. It returns the stored list itself, so
     * caller changes show up in this bean.
     */
    public List<InstantCarDetailBean.discountBean> getDiscountList() {
        return discountList;
    }

    public double getDispatchFee() {
        return dispatchFee;
    }

    public String getEndurance() {
        return endurance;
    }

    public String getEstimateParkingFee() {
        return estimateParkingFee;
    }

    public double getFeeRate() {
        return feeRate;
    }
    public String getImage() {
        return image;
    }

    public double getInsureCostDay() {
        return insureCostDay;
    }

    public int getIscharging() {
        return ischarging;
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

    public String getModelName() {
        return modelName;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same list object as getPromotionList; the two names are interchangeable.
     */
    public List<PromotionListBean> getNewPromotionList() {
        return newPromotionList;
    }

    public int getPayType() {
        return payType;
    }

    public long getPklId() {
        return pklId;
    }

    public String getPower() {
        return power;
    }

    public int getPowerType() {
        return powerType;
    }

    public double getPreServiceCost() {
        return preServiceCost;
    }
    public String getPreviewimg() {
        return previewimg;
    }

    /**
     * Reads newPromotionList, so this and getNewPromotionList always return the same reference.
     */
    public List<PromotionListBean> getPromotionList() {
        return newPromotionList;
    }

    public long getPublishId() {
        return publishId;
    }

    public long getRelayEndTime() {
        return relayEndTime;
    }

    public double getReturnCarFee() {
        return returnCarFee;
    }

    public String getSpace() {
        return space;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing tags through the result
     * changes this bean's state.
     */
    public ArrayList<String> getTagList() {
        return tagList;
    }

    /**
     * Reads takeCarFee; the accessor name drops the word Car.
     */
    public float getTakeFee() {
        return takeCarFee;
    }

    public int getType() {
        return type;
    }
    public boolean isLimit() {
        return isLimit;
    }

    public boolean isParkingCompensation() {
        return parkingCompensation;
    }

    public boolean isRelayCar() {
        return isRelayCar;
    }

    public boolean isSelectInsurance() {
        return selectInsurance;
    }
    public boolean isSelectUnitPay() {
        return selectUnitPay;
    }

    public void setArbitrary(int arbitrary) {
        this.arbitrary = arbitrary;
    }

    public void setBookTimeLimit(Integer bookTimeLimit) {
        this.bookTimeLimit = bookTimeLimit;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setCarPrice(UnitAndPersonCarPriceBean carPrice) {
        this.carPrice = carPrice;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public void setCoinText(String coinText) {
        this.coinText = coinText;
    }

    public void setCoinType(int coinType) {
        this.coinType = coinType;
    }

    public void setCompensationCoupon(String compensationCoupon) {
        this.compensationCoupon = compensationCoupon;
    }

    public void setCscBizType(int cscBizType) {
        this.cscBizType = cscBizType;
    }

    public void setCscmAddTime(String cscmAddTime) {
        this.cscmAddTime = cscmAddTime;
    }

    public void setCscmBrand(String cscmBrand) {
        this.cscmBrand = cscmBrand;
    }

    public void setCscmBusinessType(String cscmBusinessType) {
        this.cscmBusinessType = cscmBusinessType;
    }

    public void setCscmCapacity(String cscmCapacity) {
        this.cscmCapacity = cscmCapacity;
    }

    public void setCscmConsume(String cscmConsume) {
        this.cscmConsume = cscmConsume;
    }

    public void setCscmCubage(String cscmCubage) {
        this.cscmCubage = cscmCubage;
    }

    public void setCscmDetails(String cscmDetails) {
        this.cscmDetails = cscmDetails;
    }

    public void setCscmFile(int cscmFile) {
        this.cscmFile = cscmFile;
    }

    public void setCscmGasoType(String cscmGasoType) {
        this.cscmGasoType = cscmGasoType;
    }

    public void setCscmHighSpeed(String cscmHighSpeed) {
        this.cscmHighSpeed = cscmHighSpeed;
    }

    public void setCscmId(int cscmId) {
        this.cscmId = cscmId;
    }

    public void setCscmImage(String cscmImage) {
        this.cscmImage = cscmImage;
    }

    public void setCscmLevel(String cscmLevel) {
        this.cscmLevel = cscmLevel;
    }

    public void setCscmName(String cscmName) {
        this.cscmName = cscmName;
    }

    public void setCscmNavi(int cscmNavi) {
        this.cscmNavi = cscmNavi;
    }

    public void setCscmPeakTorque(String cscmPeakTorque) {
        this.cscmPeakTorque = cscmPeakTorque;
    }

    public void setCscmPower(int cscmPower) {
        this.cscmPower = cscmPower;
    }

    public void setCscmQuickCharge(String cscmQuickCharge) {
        this.cscmQuickCharge = cscmQuickCharge;
    }

    public void setCscmRemark(String cscmRemark) {
        this.cscmRemark = cscmRemark;
    }

    public void setCscmRemoteParam(String cscmRemoteParam) {
        this.cscmRemoteParam = cscmRemoteParam;
    }

    public void setCscmSeatS(int cscmSeatS) {
        this.cscmSeatS = cscmSeatS;
    }

    public void setCscmStatus(String cscmStatus) {
        this.cscmStatus = cscmStatus;
    }

    public void setCscmThumb(String cscmThumb) {
        this.cscmThumb = cscmThumb;
    }

    public void setCscmTrunk(String cscmTrunk) {
        this.cscmTrunk = cscmTrunk;
    }

    public void setCscmType(String cscmType) {
        this.cscmType = cscmType;
    }

    public void setCscmUpdateTime(String cscmUpdateTime) {
        this.cscmUpdateTime = cscmUpdateTime;
    }

    public void setCscmVolume(String cscmVolume) {
        this.cscmVolume = cscmVolume;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setDiscountList(List<InstantCarDetailBean.discountBean> discountList) {
        this.discountList = discountList;
    }

    public void setDispatchFee(double dispatchFee) {
        this.dispatchFee = dispatchFee;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setEstimateParkingFee(String estimateParkingFee) {
        this.estimateParkingFee = estimateParkingFee;
    }

    public void setFeeRate(double feeRate) {
        this.feeRate = feeRate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setInsureCostDay(double insureCostDay) {
        this.insureCostDay = insureCostDay;
    }

    public void setIscharging(int ischarging) {
        this.ischarging = ischarging;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Writes the field isLimit; the setter name drops the is prefix, matching the boolean getter
     * isLimit().
     */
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

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the shared list field, so a later getPromotionList sees this list too. Passing null
     * removes the empty-list default.
     */
    public void setNewPromotionList(List<PromotionListBean> newPromotionList) {
        this.newPromotionList = newPromotionList;
    }

    public void setParkingCompensation(boolean parkingCompensation) {
        this.parkingCompensation = parkingCompensation;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPklId(long pklId) {
        this.pklId = pklId;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public void setPreServiceCost(double preServiceCost) {
        this.preServiceCost = preServiceCost;
    }

    public void setPreviewimg(String previewimg) {
        this.previewimg = previewimg;
    }

    /**
     * Writes the same field as setNewPromotionList; whichever setter runs last wins.
     */
    public void setPromotionList(List<PromotionListBean> promotionList) {
        this.newPromotionList = promotionList;
    }

    public void setPublishId(long publishId) {
        this.publishId = publishId;
    }

    /**
     * Writes isRelayCar; the setter name drops the is prefix.
     */
    public void setRelayCar(boolean relayCar) {
        isRelayCar = relayCar;
    }

    public void setRelayEndTime(long relayEndTime) {
        this.relayEndTime = relayEndTime;
    }

    public void setReturnCarFee(double returnCarFee) {
        this.returnCarFee = returnCarFee;
    }

    public void setSelectInsurance(boolean selectInsurance) {
        this.selectInsurance = selectInsurance;
    }

    public void setSelectUnitPay(boolean selectUnitPay) {
        this.selectUnitPay = selectUnitPay;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setTagList(ArrayList<String> tagList) {
        this.tagList = tagList;
    }

    public void setTakeFee(float takeFee) {
        this.takeCarFee = takeFee;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints a subset of the fields: the cscm fields, fees, discounts, promotions and arbitrary
     * are left out. String fields are wrapped in single quotes, and ischarging is quoted too
     * although it is an int. For example, carId 5 and carno null start the output as
     * InstantCarDetailBean{carId=5, … carno='null' ….
     */
    @Override
    public String toString() {
        return "InstantCarDetailBean{" +
                "carId=" + carId +
                ", lat=" + lat +
                ", lon=" + lon +
                ", pklId=" + pklId +
                ", coinText='" + coinText + '\'' +
                ", coinType=" + coinType +
                ", carPrice=" + carPrice +
                ", selectUnitPay=" + selectUnitPay +
                ", selectInsurance=" + selectInsurance +
                ", payType=" + payType +
                ", carno='" + carno + '\'' +
                ", isLimit=" + isLimit +
                ", limitMessage='" + limitMessage + '\'' +
                ", limitUrl='" + limitUrl + '\'' +
                ", endurance='" + endurance + '\'' +
                ", image='" + image + '\'' +
                ", ischarging='" + ischarging + '\'' +
                ", modelName='" + modelName + '\'' +
                ", name='" + name + '\'' +
                ", power='" + power + '\'' +
                ", powerType=" + powerType +
                ", previewimg='" + previewimg + '\'' +
                ", space='" + space + '\'' +
                ", bookTimeLimit=" + bookTimeLimit +
                ", type=" + type +
                ", isRelayCar=" + isRelayCar +
                ", publishId=" + publishId +
                ", relayEndTime=" + relayEndTime +
                ", tagList=" + tagList +
                '}';
    }

    /**
     * Returns 0 because the Parcel holds only primitives, strings and a string list, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixes the Parcel layout read back by the Parcel constructor. Both must keep the same
     * sequence and the same write/read pairs, for example writeLong with readLong and writeFloat
     * with readFloat. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(carId);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeLong(pklId);
        dest.writeInt(arbitrary);
        dest.writeString(coinText);
        dest.writeInt(coinType);
        // Booleans go out as one byte each, 1 for true and 0 for false, matching the != 0 test on
        // the reading side.
        dest.writeByte((byte) (selectUnitPay ? 1 : 0));
        dest.writeByte((byte) (selectInsurance ? 1 : 0));
        dest.writeInt(payType);
        dest.writeString(carno);
        dest.writeByte((byte) (isLimit ? 1 : 0));
        dest.writeString(limitMessage);
        dest.writeString(limitUrl);
        dest.writeString(endurance);
        dest.writeString(image);
        dest.writeInt(ischarging);
        dest.writeString(modelName);
        dest.writeString(name);
        dest.writeString(power);
        dest.writeInt(powerType);
        dest.writeString(previewimg);
        dest.writeString(space);
        dest.writeInt(type);
        dest.writeByte((byte) (isRelayCar ? 1 : 0));
        dest.writeLong(publishId);
        dest.writeLong(relayEndTime);
        // writeStringList accepts a null list and records it, so the receiver sees null rather
        // than an empty list.
        dest.writeStringList(tagList);
        dest.writeByte((byte) (parkingCompensation ? 1 : 0));
        dest.writeString(estimateParkingFee);
        dest.writeString(compensationCoupon);
        // Last value written; the Parcel constructor's final read must stay readFloat for this
        // field.
        dest.writeFloat(takeCarFee);
    }
    /**
     * Static nested type, so it needs no enclosing instance. It is Serializable only and is never
     * written to a Parcel by the outer class.
     */
    public static class PromotionListBean implements Serializable {
        private long id;
        private String name;
        private double oldPrice;
        private double price;
        private String priceUnit;
        private double time;
        /**
         * Selection flag that starts false on every new instance and changes only through
         * setSelect.
         */
        private boolean isSelect = false;
        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getOldPrice() {
            return oldPrice;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public double getTime() {
            return time;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOldPrice(double oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTime(double time) {
            this.time = time;
        }
    }
    /**
     * Inner class, not static: each instance holds a hidden reference to an InstantCarDetailBean
     * and must be created as outer.new InstantCarPrice(). Serializing it also writes that
     * enclosing bean. It has no Parcelable support.
     */
    public class InstantCarPrice implements Serializable {
        /**
         * Null until set. Its elements are also inner-class instances, each bound to some
         * enclosing InstantCarDetailBean.
         */
        private List<InstantCarDetailBean.InstantTimeDurCarPrice> activityList;
        private double bookPrice;// 预订价格
        private double mileagePrice;// 里程价格
        private String mileagePriceUnit;// 里程价格单位
        private double minutePrice;// 分钟价格
        private String minutePriceUnit;// 分钟价格单位
        private String premiumDeductionExplain;// 溢价证说明
        /**
         * Premium amounts are kept as strings. This class does no parsing or arithmetic on them,
         * so callers must convert them before computing anything.
         */
        private String premiumDeductionMoney;// 溢价证金额
        private String premiumHourPrice;// 溢价费用 （元/分钟）
        private String premiumHourPriceText;//溢价时间； 例： 8:00-20:00
        private String premiumPrice;// 溢价费用 （元/分钟）
        private String premiumPriceText;//溢价时间； 例： 8:00-20:00
        private String premiumTopPrice;// 溢价费用 （元/分钟）
        private String premiumTopPriceText;//溢价时间； 例： 8:00-20:00
        /**
         * The three start-price strings are stored exactly as set, with no relation between them
         * enforced here.
         */
        private String startPriceText;// 每小时起步价格
        private String startPriceTextFee;// 每小时起步费用
        private String startPriceTextMile;// 每小时起步里程


        //getter and setter methods
        public List<InstantCarDetailBean.InstantTimeDurCarPrice> getActivityList() {
            return activityList;
        }

        public double getBookPrice() {
            return bookPrice;
        }

        public double getMileagePrice() {
            return mileagePrice;
        }

        public String getMileagePriceUnit() {
            return mileagePriceUnit;
        }

        public double getMinutePrice() {
            return minutePrice;
        }

        public String getMinutePriceUnit() {
            return minutePriceUnit;
        }

        public String getPremiumDeductionExplain() {
            return premiumDeductionExplain;
        }

        public String getPremiumDeductionMoney() {
            return premiumDeductionMoney;
        }

        public String getPremiumHourPrice() {
            return premiumHourPrice;
        }

        public String getPremiumHourPriceText() {
            return premiumHourPriceText;
        }

        public String getPremiumPrice() {
            return premiumPrice;
        }

        public String getPremiumPriceText() {
            return premiumPriceText;
        }

        public String getPremiumTopPrice() {
            return premiumTopPrice;
        }

        public String getPremiumTopPriceText() {
            return premiumTopPriceText;
        }

        public String getStartPriceText() {
            return startPriceText;
        }

        public String getStartPriceTextFee() {
            return startPriceTextFee;
        }

        public String getStartPriceTextMile() {
            return startPriceTextMile;
        }

        public void setActivityList(List<InstantCarDetailBean.InstantTimeDurCarPrice> activityList) {
            this.activityList = activityList;
        }

        public void setBookPrice(double bookPrice) {
            this.bookPrice = bookPrice;
        }

        public void setMileagePrice(double mileagePrice) {
            this.mileagePrice = mileagePrice;
        }

        public void setMileagePriceUnit(String mileagePriceUnit) {
            this.mileagePriceUnit = mileagePriceUnit;
        }

        public void setMinutePrice(double minutePrice) {
            this.minutePrice = minutePrice;
        }

        public void setMinutePriceUnit(String minutePriceUnit) {
            this.minutePriceUnit = minutePriceUnit;
        }

        public void setPremiumDeductionExplain(String premiumDeductionExplain) {
            this.premiumDeductionExplain = premiumDeductionExplain;
        }

        public void setPremiumDeductionMoney(String premiumDeductionMoney) {
            this.premiumDeductionMoney = premiumDeductionMoney;
        }

        public void setPremiumHourPrice(String premiumHourPrice) {
            this.premiumHourPrice = premiumHourPrice;
        }

        public void setPremiumHourPriceText(String premiumHourPriceText) {
            this.premiumHourPriceText = premiumHourPriceText;
        }

        public void setPremiumPrice(String premiumPrice) {
            this.premiumPrice = premiumPrice;
        }

        public void setPremiumPriceText(String premiumPriceText) {
            this.premiumPriceText = premiumPriceText;
        }

        public void setPremiumTopPrice(String premiumTopPrice) {
            this.premiumTopPrice = premiumTopPrice;
        }

        public void setPremiumTopPriceText(String premiumTopPriceText) {
            this.premiumTopPriceText = premiumTopPriceText;
        }

        public void setStartPriceText(String startPriceText) {
            this.startPriceText = startPriceText;
        }

        public void setStartPriceTextFee(String startPriceTextFee) {
            this.startPriceTextFee = startPriceTextFee;
        }

        public void setStartPriceTextMile(String startPriceTextMile) {
            this.startPriceTextMile = startPriceTextMile;
        }
    }

    /**
     * Inner class as well, so it needs an enclosing InstantCarDetailBean to be created and carries
     * it along when serialized. It pairs one minute price and unit with a time window.
     */
    public class InstantTimeDurCarPrice implements Serializable {
        /**
         * Start and end are free-form strings; nothing here checks their format or that the start
         * comes before the end.
         */
        private String endTime;// 结束时间段
        private double minutePrice;// 时间段对应的价格
        private String minutePriceUnit;// 时间段对应的价格单位
        private String startTime;// 开始时间段


        //getter and setter methods
        public String getEndTime() {
            return endTime;
        }

        public double getMinutePrice() {
            return minutePrice;
        }

        public String getMinutePriceUnit() {
            return minutePriceUnit;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMinutePrice(double minutePrice) {
            this.minutePrice = minutePrice;
        }

        public void setMinutePriceUnit(String minutePriceUnit) {
            this.minutePriceUnit = minutePriceUnit;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
    /**
     * Static nested type with a lower-case name that must be used as it stands. It implements
     * Serializable but not Parcelable.
     */
    public static class discountBean implements Serializable {
        /**
         * Identifier is an int here, while PromotionListBean uses a long id.
         */
        private int id;// 优惠券id
        private String name;// 优惠券名称
        /**
         * Stored as a double amount, while the paired time field is an int.
         */
        private double rate;// 优惠券金额
        private int time;// 优惠券时间
        /**
         * Every new discount starts unselected; only setSelect changes the flag.
         */
        private boolean isSelect = false;// 是否选择

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getRate() {
            return rate;
        }

        public int getTime() {
            return time;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }
}
