/*
 * Holds the payment details of one order: money amounts, pickup and return places and times, the
 * car model, which payment channels are offered, and lists of fee lines, discount lines, usable
 * coins and discount packages. The class has no logic of its own. Each field is read and written
 * through a plain getter and setter, and the public no-argument constructor builds an empty
 * instance that is then filled one field at a time. Two nested static classes describe a discount
 * package and each promotion inside it, linked through the package's usablePromote list. Lists are
 * stored and returned by reference, so a caller that changes a returned list also changes the
 * bean.
 */
package com.fendatix.changan.bean;

import java.util.List;

/**
 * Description:    点租版支付信息带出
 */
public class InstantPayDetailBean {

    /**
     * Amounts in this class are doubles, but the nested classes keep their amounts as Strings. A
     * caller that sums across both must parse the String values first.
     */
    private double      total;
    private double      balance;
    private String      retParkinglot;
    /**
     * Times are kept as Strings exactly as they were set. Nothing in this class parses, formats or
     * compares them.
     */
    private String      takeTime;
    private String previewImg;
    private double      coupon;  // 优惠券金额
    /**
     * Coordinates stay 0.0 when never set, and a reader cannot tell that apart from a real zero
     * value.
     */
    private double      lat;
    private double      lon;
    private String      rettime;//还车时间
    private long        orderId;
    private String      takeParkinglot;
    private int         status;
    private String      carModelName;
    private String      orderNo;
    private String      intervalTime;
    /**
     * Every list field is null until its setter runs, so each list getter may return null as well
     * as an empty list.
     */
    private List<String>    tagList;
    /**
     * The four channel flags are independent booleans, all false by default. Any number of them
     * can be true at once, and nothing here keeps them exclusive.
     */
    private boolean     coinPay;
    private boolean     aliPay;
    private boolean     unionPay;
    private boolean     wechatPay;
    private List<RedPacketsBean>            usableCoins;
    private List<InstantOrderFeeDetailBean> priceList;
    private List<InstantOrderFeeDetailBean> discountList;
    private List<InstantPayPackageBean>     packageList;

    /**
     * Leaves numbers at 0, flags false, and Strings and lists null.
     */
    public InstantPayDetailBean(){}

    public double getBalance() {
        return balance;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public double getCoupon() {
        return coupon;
    }

    public List<InstantOrderFeeDetailBean> getDiscountList() {
        return discountList;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<InstantPayPackageBean> getPackageList() {
        return packageList;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public List<InstantOrderFeeDetailBean> getPriceList() {
        return priceList;
    }

    public String getRetParkinglot() {
        return retParkinglot;
    }

    public String getRettime() {
        return rettime;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getTakeParkinglot() {
        return takeParkinglot;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public double getTotal() {
        return total;
    }

    public List<RedPacketsBean> getUsableCoins() {
        return usableCoins;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public boolean isCoinPay() {
        return coinPay;
    }

    public boolean isUnionPay() {
        return unionPay;
    }

    public boolean isWechatPay() {
        return wechatPay;
    }

    public void setAliPay(boolean aliPay) {
        this.aliPay = aliPay;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCoinPay(boolean coinPay) {
        this.coinPay = coinPay;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setDiscountList(List<InstantOrderFeeDetailBean> discountList) {
        this.discountList = discountList;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageList(List<InstantPayPackageBean> packageList) {
        this.packageList = packageList;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

    public void setPriceList(List<InstantOrderFeeDetailBean> priceList) {
        this.priceList = priceList;
    }

    public void setRetParkinglot(String retParkinglot) {
        this.retParkinglot = retParkinglot;
    }

    public void setRettime(String rettime) {
        this.rettime = rettime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTakeParkinglot(String takeParkinglot) {
        this.takeParkinglot = takeParkinglot;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setUnionPay(boolean unionPay) {
        this.unionPay = unionPay;
    }

    public void setUsableCoins(List<RedPacketsBean> usableCoins) {
        this.usableCoins = usableCoins;
    }

    public void setWechatPay(boolean wechatPay) {
        this.wechatPay = wechatPay;
    }

    /**
     * Description:   优惠方式包
     */
    public static class InstantPayPackageBean {
        /**
         * A package pairs the promotions in usablePromote with the reduction held in rebateAmount.
         * Nothing here computes rebateAmount from those promotions, so the two agree only if the
         * data set into them agrees.
         */
        private String                  packageId;
        private boolean                 checked;
        private String                  packageName;
        private String                  rebateAmount;   //特权减免的价格
        private List<InstantPayRebateBean> usablePromote;

        public String getPackageId(){
            return packageId;
        }
        public String getPackageName() {
            return packageName;
        }
        public String getRebateAmount() {
            return rebateAmount;
        }
        public List<InstantPayRebateBean> getUsablePromote() {
            return usablePromote;
        }
        public boolean isChecked() {
            return checked;
        }
        /**
         * Changes only this package. If at most one package in packageList should be checked, the
         * caller must clear the others itself.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }
        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
        public void setRebateAmount(String rebateAmount) {
            this.rebateAmount = rebateAmount;
        }
        public void setUsablePromote(List<InstantPayRebateBean> usablePromote) {
            this.usablePromote = usablePromote;
        }
    }

    /**
     * 优惠方式对象定义
     */
    public static class InstantPayRebateBean {
        /**
         * Both values are plain Strings and totalFee is never parsed here, so an empty or
         * non-numeric value passes through unchanged.
         */
        private String name;
        private String totalFee;
        public String getName() {
            return name;
        }
        public String getTotalFee() {
            return totalFee;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }
    }
}
