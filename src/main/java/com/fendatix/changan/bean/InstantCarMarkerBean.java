/*
 * Carries the data behind one map marker: a position, ids, online and coin fields, and optional
 * pricing, promotion, range and fee details. A caller builds it with either the one-argument
 * constructor, which sets only markerType, or the ten-argument one, which also fills position,
 * ids, name, space, online and coin fields. Every other field stays at its Java default (0, 0.0,
 * false or null) until its setter runs. Pricing is nested: CarPriceBean holds a UnitPriceBean and
 * a SocialPriceBean with identical fields, and promotionList holds PromotionListBean items, all of
 * which implement Serializable like the outer class.
 */
package com.fendatix.changan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No no-arg constructor is declared, so every instantiation needs at least a markerType. No
 * serialVersionUID is declared either, so Java serialization derives one from the class's members,
 * and adding or removing a field changes the identifier that stored or transmitted streams must
 * match.
 */
public class InstantCarMarkerBean implements Serializable {
    /**
     * The only field that both constructors set, so it is the one value guaranteed on every
     * instance built through them; nothing here restricts which strings it may hold.
     */
    private String markerType;
    /**
     * lat and lon stay 0.0 when the one-argument constructor is used, so such a marker reads as
     * 0.0, 0.0 until setLat and setLon are called.
     */
    private double lat;
    private double lon;
    /**
     * carId and pklId default to 0; the ten-argument constructor sets both, the one-argument
     * constructor sets neither.
     */
    private long carId;
    private long pklId;
    private String name;
    private String space;
    /**
     * Stored as an int rather than a boolean, so any number is accepted and toString prints it
     * raw.
     */
    private int isOnline;
    /**
     * coinType and coinText are set together only by the ten-argument constructor; their setters
     * change them separately, so nothing keeps the code and its text consistent.
     */
    private int coinType;
    private String coinText;



    /**
     * carno and modelName are set by neither constructor and left out of toString, so they appear
     * only after their setters run and never in logged marker text.
     */
    private String carno; //车牌号
    private String modelName; //车型


    private int parkingNum; //该停车点，还剩多少车
    /**
     * limitMessage, isLimit and limitUrl are independent fields; setting isLimit does not fill the
     * message or the URL.
     */
    private String limitMessage;
    /**
     * Its accessors keep the "Is" (isIsLimit, setIsLimit), so under JavaBeans naming this exposes
     * a property called isLimit, whereas isRelayCar's accessors drop the prefix and expose
     * relayCar.
     */
    private boolean isLimit;
    private String limitUrl;
    /**
     * getTagList returns this same list, not a copy; Java serialization of the marker also
     * requires the list implementation stored here to be Serializable.
     */
    private List<String> tagList;
    /**
     * endurance and ischarging are held as text, so a caller needing a number or a flag must parse
     * them.
     */
    private String endurance;
    private String ischarging;
    private String previewimg;




    private String image;
    private int arbitrary;//单程   0  大于0 为单程
    /**
     * setType stores any int without checking it against the two values the comment lists.
     */
    private int type; //1 是闪租 0 是即时
    /**
     * isRelayCar and isRelay are separate booleans with separate setters (setRelayCar and
     * setIsRelay); nothing here keeps them equal.
     */
    private boolean isRelayCar;//是否是中继车

    private int carCount; //自由选车车辆总数
    private String carCleanMessage; //自由选车 清洗提示信息
    private long publishId;  //自由选车的车牌、车辆id等
    /**
     * No constructor sets carPrice, so it is null until setCarPrice runs and readers must check it
     * before calling getUnitPrice or getSocialPrice.
     */
    private CarPriceBean carPrice;
    /**
     * payType, bookTimeLimit, powerType and dayPrice are doubles, so a whole-number code such as 1
     * reads back as 1.0, and casting to int drops any fraction.
     */
    private double payType;
    private double bookTimeLimit;
    private boolean isRelay;
    private double powerType;
    private double dayPrice;
    /**
     * setArea stores any long, so values other than the two the comment names are accepted as
     * given.
     */
    private long area;//是否是免费区域 0不是免费区域 1是免费区域
    /**
     * Null until setPromotionList runs; the getter returns this same list, so changes made through
     * it change the bean.
     */
    private List<PromotionListBean> promotionList; //营销语列表


    /**
     * oil, compensationCoupon, oilEndurance, relayEndTime and estimateParkingFee are typed Object,
     * so they accept any value and readers must check the runtime type before casting; serializing
     * the marker throws NotSerializableException if any of them holds a non-serializable object.
     */
    private Object oil; //燃油情况
    private Object compensationCoupon;  //停车补偿礼包（是否需要补偿判定字段）
    private Object oilEndurance;  //油车续航里程
    private Object relayEndTime; //中继车续航时间
    private Object estimateParkingFee;//预计停车费用
    /**
     * The two fees are floats while the prices are doubles; widening changes the printed value,
     * e.g. 0.1f becomes 0.10000000149011612 as a double.
     */
    private float returnCarFee; //还车费用
    private float takeCarFee;  //取车费用
    /**
     * An int kept apart from the Object-typed compensationCoupon; the two are set independently,
     * and only this one is printed by toString.
     */
    private int parkingCompensation;



    /**
     * setPower stores any double without clamping it to a range.
     */
    private double power; //剩余电量/油量百分比
    private double modelOrder;  //车型排序字段 数值越大排在前面


    /**
     * Prints 17 of the fields: markerType, position, ids, name, space, online and coin fields,
     * type, carCount, isRelayCar, publishId, arbitrary, area and parkingCompensation. Prices,
     * lists, Object-typed fields, carno, modelName and the fees are left out. String fields are
     * wrapped in single quotes, so new InstantCarMarkerBean("car") yields markerType='car',
     * lat=0.0, lon=0.0, carId=0, then name='null', space='null' and so on.
     */
    @Override
    public String toString() {
        return "InstantCarMarkerBean{" +
                "markerType='" + markerType + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                ", carId=" + carId +
                ", pklId=" + pklId +
                ", name='" + name + '\'' +
                ", space='" + space + '\'' +
                ", isOnline=" + isOnline +
                ", coinType=" + coinType +
                ", coinText='" + coinText + '\'' +
                ", type=" + type +
                ", carCount=" + carCount +
                ", isRelayCar=" + isRelayCar +
                ", publishId=" + publishId +
                ", arbitrary=" + arbitrary +
                ", area=" + area +
                ", parkingCompensation=" + parkingCompensation +
                '}';
    }

    /**
     * Leaves every other field at its default: numbers 0, booleans false, references null.
     */
    public InstantCarMarkerBean(String markerType) {
        this.markerType = markerType;
    }

    /**
     * Adjacent parameters share types (carId and pklId are longs; name and space are Strings;
     * isOnline and coinType are ints), so swapping two of them still compiles and silently stores
     * values in the wrong fields.
     */
    public InstantCarMarkerBean(String markerType, double lat, double lon, long carId, long pklId, String name, String space, int isOnline, int coinType, String coinText) {
        this.markerType = markerType;
        this.lat = lat;
        this.lon = lon;
        this.carId = carId;
        this.pklId = pklId;
        this.name = name;
        this.space = space;
        this.isOnline = isOnline;
        this.coinType = coinType;
        this.coinText = coinText;
    }


    public int getArbitrary() {
        return arbitrary;
    }

    public long getArea() {
        return area;
    }

    public double getBookTimeLimit() {
        return bookTimeLimit;
    }

    public String getCarCleanMessage() {
        return carCleanMessage;
    }

    public int getCarCount() {
        return carCount;
    }

    public long getCarId() {
        return carId;
    }

    public CarPriceBean getCarPrice() {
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

    public Object getCompensationCoupon() {
        return compensationCoupon;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public String getEndurance() {
        return endurance;
    }

    public Object getEstimateParkingFee() {
        return estimateParkingFee;
    }

    public String getImage() {
        return image;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getIscharging() {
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

    public String getMarkerType() {
        return markerType;
    }

    public String getModelName() {
        return modelName;
    }

    public double getModelOrder() {
        return modelOrder;
    }

    public String getName() {
        return name;
    }

    public Object getOil() {
        return oil;
    }

    public Object getOilEndurance() {
        return oilEndurance;
    }

    public int getParkingCompensation() {
        return parkingCompensation;
    }

    public int getParkingNum() {
        return parkingNum;
    }

    public double getPayType() {
        return payType;
    }

    public long getPklId() {
        return pklId;
    }

    public double getPower() {
        return power;
    }

    public double getPowerType() {
        return powerType;
    }

    public String getPreviewimg() {
        return previewimg;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean,
     * and it is null if never set.
     */
    public List<PromotionListBean> getPromotionList() {
        return promotionList;
    }

    public long getPublishId() {
        return publishId;
    }

    public Object getRelayEndTime() {
        return relayEndTime;
    }

    public float getReturnCarFee() {
        return returnCarFee;
    }

    public String getSpace() {
        return space;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public float getTakeCarFee() {
        return takeCarFee;
    }

    public int getType() {
        return type;
    }

    public boolean isIsLimit() {
        return isLimit;
    }

    public boolean isIsRelay() {
        return isRelay;
    }

    /**
     * Reads isRelayCar, while isIsRelay reads the separate isRelay field; the two getters can
     * return different values.
     */
    public boolean isRelayCar() {
        return isRelayCar;
    }

    public void setArbitrary(int arbitrary) {
        this.arbitrary = arbitrary;
    }

    public void setArea(long area) {
        this.area = area;
    }

    public void setBookTimeLimit(double bookTimeLimit) {
        this.bookTimeLimit = bookTimeLimit;
    }

    public void setCarCleanMessage(String carCleanMessage) {
        this.carCleanMessage = carCleanMessage;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setCarPrice(CarPriceBean carPrice) {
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

    public void setCompensationCoupon(Object compensationCoupon) {
        this.compensationCoupon = compensationCoupon;
    }

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setEstimateParkingFee(Object estimateParkingFee) {
        this.estimateParkingFee = estimateParkingFee;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsLimit(boolean isLimit) {
        this.isLimit = isLimit;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsRelay(boolean isRelay) {
        this.isRelay = isRelay;
    }

    public void setIscharging(String ischarging) {
        this.ischarging = ischarging;
    }

    public void setLat(double lat) {
        this.lat = lat;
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

    public void setMarkerType(String markerType) {
        this.markerType = markerType;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModelOrder(double modelOrder) {
        this.modelOrder = modelOrder;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOil(Object oil) {
        this.oil = oil;
    }

    public void setOilEndurance(Object oilEndurance) {
        this.oilEndurance = oilEndurance;
    }

    public void setParkingCompensation(int parkingCompensation) {
        this.parkingCompensation = parkingCompensation;
    }

    public void setParkingNum(int parkingNum) {
        this.parkingNum = parkingNum;
    }

    public void setPayType(double payType) {
        this.payType = payType;
    }

    public void setPklId(long pklId) {
        this.pklId = pklId;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setPowerType(double powerType) {
        this.powerType = powerType;
    }

    public void setPreviewimg(String previewimg) {
        this.previewimg = previewimg;
    }

    public void setPromotionList(List<PromotionListBean> promotionList) {
        this.promotionList = promotionList;
    }

    public void setPublishId(long publishId) {
        this.publishId = publishId;
    }

    public void setRelayCar(boolean relayCar) {
        isRelayCar = relayCar;
    }

    public void setRelayEndTime(Object relayEndTime) {
        this.relayEndTime = relayEndTime;
    }

    public void setReturnCarFee(float returnCarFee) {
        this.returnCarFee = returnCarFee;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTakeCarFee(float takeCarFee) {
        this.takeCarFee = takeCarFee;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested, so it holds no reference to a marker and can be built or serialized on its
     * own; time and price are doubles with no bounds checked.
     */
    public static class PromotionListBean implements Serializable { //营销语列表
        private String name;
        private double time;
        private double price;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getTime() {
            return time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setTime(double time) {
            this.time = time;
        }
    }



    /**
     * Both parts are null until set. They are separate types with the same fields, so reading one
     * never fills in or falls back to the other.
     */
    public static class CarPriceBean implements Serializable {
        /**
         * unitPrice : {"freeTiming":"","mileagePrice":0.5,"mileagePriceUnit":"元/公里","minutePrice":0.2,"minutePriceUnit":"元钱/分钟","premiumDeductionExplain":"","premiumDeductionMoney":"","premiumHourPrice":0,"premiumHourPriceText":"0元/小时","premiumPrice":-999,"premiumPriceText":"0元","premiumTopPrice":0,"premiumTopPriceText":"0元/每日最高","startPriceText":"起步价1元(含15公里)","startPriceTextFee":"1元","startPriceTextMile":"15公里"}
         * socialPrice : {"freeTiming":"","mileagePrice":0.5,"mileagePriceUnit":"元/公里","minutePrice":0.2,"minutePriceUnit":"元钱/分钟","premiumDeductionExplain":"","premiumDeductionMoney":"","premiumHourPrice":0,"premiumHourPriceText":"0元/小时","premiumPrice":-999,"premiumPriceText":"0元","premiumTopPrice":0,"premiumTopPriceText":"0元/每日最高","startPriceText":"起步价1元(含15公里)","startPriceTextFee":"1元","startPriceTextMile":"15公里"}
         */

        private UnitPriceBean unitPrice;
        private SocialPriceBean socialPrice;

        public SocialPriceBean getSocialPrice() {
            return socialPrice;
        }

        public UnitPriceBean getUnitPrice() {
            return unitPrice;
        }

        public void setSocialPrice(SocialPriceBean socialPrice) {
            this.socialPrice = socialPrice;
        }

        public void setUnitPrice(UnitPriceBean unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * Each amount here has a numeric field and a separate text field (e.g. premiumHourPrice
         * and premiumHourPriceText); setters change only one of the pair, so nothing keeps them in
         * agreement.
         */
        public static class SocialPriceBean implements Serializable {
            /**
             * freeTiming :
             * mileagePrice : 0.5
             * mileagePriceUnit : 元/公里
             * minutePrice : 0.2
             * minutePriceUnit : 元钱/分钟
             * premiumDeductionExplain :
             * premiumDeductionMoney :
             * premiumHourPrice : 0
             * premiumHourPriceText : 0元/小时
             * premiumPrice : -999
             * premiumPriceText : 0元
             * premiumTopPrice : 0
             * premiumTopPriceText : 0元/每日最高
             * startPriceText : 起步价1元(含15公里)
             * startPriceTextFee : 1元
             * startPriceTextMile : 15公里
             */

            private String freeTiming;
            /**
             * Prices are doubles, so products carry binary rounding; e.g. a minutePrice of 0.2
             * times 3 minutes gives 0.6000000000000001, which needs rounding before display.
             */
            private double mileagePrice;
            private String mileagePriceUnit;
            private double minutePrice;
            private String minutePriceUnit;
            private String premiumDeductionExplain;
            /**
             * Held as text, unlike the double amounts beside it, so arithmetic on it needs a parse
             * that fails on non-numeric content.
             */
            private String premiumDeductionMoney;
            private double premiumHourPrice;
            private String premiumHourPriceText;
            private double premiumPrice;
            private String premiumPriceText;
            private double premiumTopPrice;
            private String premiumTopPriceText;
            private String startPriceText;
            private String startPriceTextFee;
            private String startPriceTextMile;

            public String getFreeTiming() {
                return freeTiming;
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

            public double getPremiumHourPrice() {
                return premiumHourPrice;
            }

            public String getPremiumHourPriceText() {
                return premiumHourPriceText;
            }

            public double getPremiumPrice() {
                return premiumPrice;
            }

            public String getPremiumPriceText() {
                return premiumPriceText;
            }

            public double getPremiumTopPrice() {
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

            public void setFreeTiming(String freeTiming) {
                this.freeTiming = freeTiming;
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

            public void setPremiumHourPrice(double premiumHourPrice) {
                this.premiumHourPrice = premiumHourPrice;
            }

            public void setPremiumHourPriceText(String premiumHourPriceText) {
                this.premiumHourPriceText = premiumHourPriceText;
            }

            public void setPremiumPrice(double premiumPrice) {
                this.premiumPrice = premiumPrice;
            }

            public void setPremiumPriceText(String premiumPriceText) {
                this.premiumPriceText = premiumPriceText;
            }

            public void setPremiumTopPrice(double premiumTopPrice) {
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
         * Has the same fields as SocialPriceBean but shares no supertype with it beyond
         * Serializable, so a field added to one must be added to the other by hand if they are to
         * stay alike.
         */
        public static class UnitPriceBean implements Serializable {
            /**
             * freeTiming :
             * mileagePrice : 0.5
             * mileagePriceUnit : 元/公里
             * minutePrice : 0.2
             * minutePriceUnit : 元钱/分钟
             * premiumDeductionExplain :
             * premiumDeductionMoney :
             * premiumHourPrice : 0
             * premiumHourPriceText : 0元/小时
             * premiumPrice : -999
             * premiumPriceText : 0元
             * premiumTopPrice : 0
             * premiumTopPriceText : 0元/每日最高
             * startPriceText : 起步价1元(含15公里)
             * startPriceTextFee : 1元
             * startPriceTextMile : 15公里
             */

            private String freeTiming;
            private double mileagePrice;
            private String mileagePriceUnit;
            private double minutePrice;
            private String minutePriceUnit;
            private String premiumDeductionExplain;
            private String premiumDeductionMoney;
            private double premiumHourPrice;
            private String premiumHourPriceText;
            private double premiumPrice;
            private String premiumPriceText;
            private double premiumTopPrice;
            private String premiumTopPriceText;
            /**
             * startPriceText, startPriceTextFee and startPriceTextMile are three separate strings;
             * in the sample the first combines the other two, but the setters do not keep them in
             * step.
             */
            private String startPriceText;
            private String startPriceTextFee;
            private String startPriceTextMile;

            public String getFreeTiming() {
                return freeTiming;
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

            public double getPremiumHourPrice() {
                return premiumHourPrice;
            }

            public String getPremiumHourPriceText() {
                return premiumHourPriceText;
            }

            public double getPremiumPrice() {
                return premiumPrice;
            }

            public String getPremiumPriceText() {
                return premiumPriceText;
            }

            public double getPremiumTopPrice() {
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

            public void setFreeTiming(String freeTiming) {
                this.freeTiming = freeTiming;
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

            public void setPremiumHourPrice(double premiumHourPrice) {
                this.premiumHourPrice = premiumHourPrice;
            }

            public void setPremiumHourPriceText(String premiumHourPriceText) {
                this.premiumHourPriceText = premiumHourPriceText;
            }

            public void setPremiumPrice(double premiumPrice) {
                this.premiumPrice = premiumPrice;
            }

            public void setPremiumPriceText(String premiumPriceText) {
                this.premiumPriceText = premiumPriceText;
            }

            public void setPremiumTopPrice(double premiumTopPrice) {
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
    }
}
