/*
 * Holds a deposit-status reply: balance and totalDeposit as text, needRechargeDeposit as a double,
 * an isNeed flag, two int status codes and a long expiry. The javadoc lists sample values and what
 * each status code leads to; nothing here checks or converts any of them.
 */
package com.fendatix.changan.bean;

public class InstantNeedDepositionBean {
    /**
     * balance : 0  当前押金
     * isNeed : true  //是否需要续押
     * needRechargeDeposit : 300  需要续押多少钱
     * aliPreStatus : 0 //1代表创建芝麻信用订单成功，前端走create接口。
     * //0走无押金用车接口，2，提现
     * expireTime : 0  // 授权过期时间
     * totalDeposit : 500  //  总押金
     * zmStatus : 2  //1代表创建芝麻信用订单成功，前端走create接口。
     * //0走无押金用车接口
     * //2,芝麻认证接口，3，付款
     */

    private String balance;
    /**
     * isNeed and setNeed give a JavaBeans property named need.
     */
    private boolean isNeed;
    /**
     * Numeric while balance and totalDeposit are Strings, so comparing them first requires parsing
     * the text fields, which fails on non-numeric content.
     */
    private double needRechargeDeposit;
    private int aliPreStatus;
    private long expireTime;
    private String totalDeposit;
    private int zmStatus;

    public int getAliPreStatus() {
        return aliPreStatus;
    }

    public String getBalance() {
        return balance;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public double getNeedRechargeDeposit() {
        return needRechargeDeposit;
    }

    public String getTotalDeposit() {
        return totalDeposit;
    }

    public int getZmStatus() {
        return zmStatus;
    }

    public boolean isNeed() {
        return isNeed;
    }

    public void setAliPreStatus(int aliPreStatus) {
        this.aliPreStatus = aliPreStatus;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setNeed(boolean need) {
        isNeed = need;
    }

    public void setNeedRechargeDeposit(double needRechargeDeposit) {
        this.needRechargeDeposit = needRechargeDeposit;
    }

    public void setTotalDeposit(String totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public void setZmStatus(int zmStatus) {
        this.zmStatus = zmStatus;
    }
}
