/*
 * Models a paged list response as a tree of mutable data holders: the top level keeps a PageBean,
 * a pklId, remindExpire, takeCarFee and a list of ListBean entries. Each ListBean entry carries
 * pricing, position and flag fields, plus a PromotionListBean list, a tag list and a CarPriceBean
 * that pairs a SocialPriceBean with a UnitPriceBean of identical shape. No method computes
 * anything; each accessor reads or writes one field, so any relation between values lives in the
 * code that fills and reads the tree.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class NewInstantCarListBean {

    /**
     * Null until setPage runs, since nothing here builds a default PageBean.
     */
    private PageBean page;
    /**
     * Primitive fields fall back to 0 or 0.0 when never set, so an absent value can't be told
     * apart from a real zero. This pklId is separate from the one on each ListBean, and nothing
     * here keeps the two equal.
     */
    private int pklId;
    private int remindExpire;
    private double takeCarFee;
    /**
     * Null until setList is called, so a holder that was never filled has no empty list to
     * iterate.
     */
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public int getPklId() {
        return pklId;
    }

    public int getRemindExpire() {
        return remindExpire;
    }

    /**
     * takeCarFee here and takeFee, dispatchFee and returnCarFee on each entry are separate
     * doubles; no code here relates or sums them.
     */
    public double getTakeCarFee() {
        return takeCarFee;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through the result change
     * this bean's contents directly.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setPklId(int pklId) {
        this.pklId = pklId;
    }

    public void setRemindExpire(int remindExpire) {
        this.remindExpire = remindExpire;
    }

    public void setTakeCarFee(double takeCarFee) {
        this.takeCarFee = takeCarFee;
    }

    /**
     * Stores the caller's list reference as is, so the caller and this bean share one list
     * afterwards.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list; besides its scalar fields it owns three nested values, promotionList,
     * tagList and carPrice, each null until its setter runs.
     */
    public static class ListBean {

        private int arbitrary;
        private int bookTimeLimit;
        private int carId;
        private String carno;
        private String coinText;
        private int coinType;
        /**
         * Money-like values here are doubles and carry binary rounding: in Java 0.1 + 0.2 gives
         * 0.30000000000000004, which shows up when several of these fees are added together.
         */
        private double dayPrice;
        private double dispatchFee;
        private String endurance;
        private String image;
        private double insureCostDay;
        /**
         * These two booleans start with is, so their getters become isIsLimit and isIsRelayCar;
         * under JavaBeans naming those getters expose properties called isLimit and isRelayCar,
         * matching setIsLimit and setIsRelayCar.
         */
        private boolean isLimit;
        private boolean isRelayCar;
        /**
         * Held as an int, not a boolean, and no code here gives its values a meaning.
         */
        private int ischarging;
        /**
         * lat and lon are plain doubles with no range checks; either one stays 0.0 when never set.
         */
        private double lat;
        private String limitMessage;
        private String limitUrl;
        private double lon;
        private String modelName;
        private String name;
        private int payType;
        private int pklId;
        /**
         * power, endurance and space are Strings, so any numeric use needs parsing by the caller,
         * while powerType beside them is an int code.
         */
        private String power;
        private int powerType;
        private String previewimg;
        private int publishId;
        private int relayEndTime;
        private String space;
        private double takeFee;
        private int type;
        /**
         * Each PromotionListBean in this list carries its own isSelect flag, so selection state
         * travels with the element objects rather than with the list.
         */
        private List<PromotionListBean> promotionList;
        /**
         * Kept in list order; null when never set, which is distinct from an empty list.
         */
        private List<String> tagList;
        /**
         * Groups the two price blocks; getCarPrice returns null until setCarPrice runs, so a
         * chained read such as getCarPrice().getUnitPrice() needs that null check first.
         */
        private CarPriceBean carPrice;
        /**
         * selectUnitPay, selectInsurance and parkingCompensation are ordinary boolean properties
         * whose getters use the is prefix, and all three default to false.
         */
        private boolean selectUnitPay;
        private double returnCarFee;
        private boolean selectInsurance;
        private boolean parkingCompensation;

        public int getArbitrary() {
            return arbitrary;
        }

        public int getBookTimeLimit() {
            return bookTimeLimit;
        }

        public int getCarId() {
            return carId;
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

        public double getDayPrice() {
            return dayPrice;
        }

        public double getDispatchFee() {
            return dispatchFee;
        }

        public String getEndurance() {
            return endurance;
        }

        public String getImage() {
            return image;
        }

        public double getInsureCostDay() {
            return insureCostDay;
        }

        /**
         * Reads the isLimit field; the doubled Is in the method name comes from the field's own is
         * prefix.
         */
        public boolean isIsLimit() {
            return isLimit;
        }

        public boolean isIsRelayCar() {
            return isRelayCar;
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

        public int getPayType() {
            return payType;
        }

        public int getPklId() {
            return pklId;
        }

        public String getPower() {
            return power;
        }

        public int getPowerType() {
            return powerType;
        }

        public String getPreviewimg() {
            return previewimg;
        }

        public int getPublishId() {
            return publishId;
        }

        public int getRelayEndTime() {
            return relayEndTime;
        }

        public String getSpace() {
            return space;
        }

        public double getTakeFee() {
            return takeFee;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the live list, so toggling isSelect on an element through this reference updates
         * the entry held by this bean.
         */
        public List<PromotionListBean> getPromotionList() {
            return promotionList;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setArbitrary(int arbitrary) {
            this.arbitrary = arbitrary;
        }

        public void setBookTimeLimit(int bookTimeLimit) {
            this.bookTimeLimit = bookTimeLimit;
        }

        public void setCarId(int carId) {
            this.carId = carId;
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

        public void setDayPrice(double dayPrice) {
            this.dayPrice = dayPrice;
        }

        public void setDispatchFee(double dispatchFee) {
            this.dispatchFee = dispatchFee;
        }

        public void setEndurance(String endurance) {
            this.endurance = endurance;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setInsureCostDay(double insureCostDay) {
            this.insureCostDay = insureCostDay;
        }

        public void setIsLimit(boolean isLimit) {
            this.isLimit = isLimit;
        }

        public void setIsRelayCar(boolean isRelayCar) {
            this.isRelayCar = isRelayCar;
        }

        public void setIscharging(int ischarging) {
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

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPklId(int pklId) {
            this.pklId = pklId;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public void setPowerType(int powerType) {
            this.powerType = powerType;
        }

        public void setPreviewimg(String previewimg) {
            this.previewimg = previewimg;
        }

        public void setPublishId(int publishId) {
            this.publishId = publishId;
        }

        public void setRelayEndTime(int relayEndTime) {
            this.relayEndTime = relayEndTime;
        }

        public void setSpace(String space) {
            this.space = space;
        }

        public void setTakeFee(double takeFee) {
            this.takeFee = takeFee;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Replaces the whole list reference; elements of the earlier list are no longer reachable
         * through this bean.
         */
        public void setPromotionList(List<PromotionListBean> promotionList) {
            this.promotionList = promotionList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public CarPriceBean getCarPrice() {
            return carPrice;
        }

        public void setCarPrice(CarPriceBean carPrice) {
            this.carPrice = carPrice;
        }

        public boolean isSelectUnitPay() {
            return selectUnitPay;
        }

        public void setSelectUnitPay(boolean selectUnitPay) {
            this.selectUnitPay = selectUnitPay;
        }

        public double getReturnCarFee() {
            return returnCarFee;
        }

        public void setReturnCarFee(double returnCarFee) {
            this.returnCarFee = returnCarFee;
        }

        public boolean isSelectInsurance() {
            return selectInsurance;
        }

        public void setSelectInsurance(boolean selectInsurance) {
            this.selectInsurance = selectInsurance;
        }

        public boolean isParkingCompensation() {
            return parkingCompensation;
        }

        public void setParkingCompensation(boolean parkingCompensation) {
            this.parkingCompensation = parkingCompensation;
        }

        /**
         * One promotion option with id, name, price and time, plus a mutable isSelect flag that
         * defaults to false.
         */
        public static class PromotionListBean {

            private int id;
            private String name;
            private double price;
            /**
             * time is a double, so fractional values are kept rather than truncated.
             */
            private double time;
            private boolean isSelect;

            /**
             * Getter for isSelect; the doubled prefix follows the same is-field naming as isLimit
             * in the enclosing class.
             */
            public boolean isIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public double getTime() {
                return time;
            }

            public void setId(int id) {
                this.id = id;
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
         * Holds one SocialPriceBean and one UnitPriceBean; the two nested classes declare the same
         * thirteen fields with the same types, so a field added to one is absent from the other
         * unless added there too.
         */
        public static class CarPriceBean {

            /**
             * Either block may be null on its own; nothing here requires both to be set.
             */
            private SocialPriceBean socialPrice;
            private UnitPriceBean unitPrice;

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
             * Numeric rates bookPrice, mileagePrice and minutePrice are doubles; the two rates
             * that have units keep them in separate String fields.
             */
            public static class SocialPriceBean {

                private double bookPrice;
                private double mileagePrice;
                private String mileagePriceUnit;
                private double minutePrice;
                private String minutePriceUnit;
                /**
                 * Every premium value is a String, including premiumPrice, premiumHourPrice,
                 * premiumTopPrice and premiumDeductionMoney, so arithmetic on them needs parsing,
                 * and Double.parseDouble throws NumberFormatException on non-numeric text and
                 * NullPointerException on null.
                 */
                private String premiumDeductionExplain;
                private String premiumDeductionMoney;
                /**
                 * Each premium value has a companion Text or Explain field stored separately;
                 * setting one does not update the other.
                 */
                private String premiumHourPrice;
                private String premiumHourPriceText;
                private String premiumPrice;
                private String premiumPriceText;
                private String premiumTopPrice;
                private String premiumTopPriceText;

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
            }

            /**
             * Same fields and types as SocialPriceBean but declared as a separate class, so an
             * instance of one cannot be assigned where the other is expected.
             */
            public static class UnitPriceBean {

                /**
                 * Doubles here default to 0.0 and Strings to null when the matching setter is
                 * never called.
                 */
                private double bookPrice;
                private double mileagePrice;
                private String mileagePriceUnit;
                private double minutePrice;
                private String minutePriceUnit;
                /**
                 * As in SocialPriceBean, the premium amounts are Strings and need parsing before
                 * any arithmetic.
                 */
                private String premiumDeductionExplain;
                private String premiumDeductionMoney;
                private String premiumHourPrice;
                private String premiumHourPriceText;
                private String premiumPrice;
                private String premiumPriceText;
                private String premiumTopPrice;
                private String premiumTopPriceText;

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

                /**
                 * Setters store values unchecked, so negative or NaN doubles are kept as given.
                 */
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
            }
        }
    }
}
