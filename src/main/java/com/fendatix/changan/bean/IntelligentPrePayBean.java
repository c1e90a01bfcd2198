/*
 * Plain holder for an amount to pay, a list of red-packet entries and four booleans, one per
 * payment channel. It is not Parcelable, so it is filled and read only through its setters and
 * getters.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class IntelligentPrePayBean {

    /**
     * 需要支付的金额
     */
    private double total;
    /**
     * 可以使用的红包列表
     */
    private List<RedPacketsBean> usableCoins;
    /**
     * Each channel flag reads as false unless its setter has set it to true.
     */
    private boolean aliPay;
    private boolean coinPay;
    private boolean unionPay;
    private boolean wechatPay;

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

    public void setCoinPay(boolean coinPay) {
        this.coinPay = coinPay;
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
}
