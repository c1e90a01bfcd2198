/*
 * Groups the values for several payment channels in one object. Which fields are filled depends on
 * the source, and the class itself never chooses between them.
 */
package com.fendatix.changan.bean;

/**
 * How to pay an order: the WeChat request, the Alipay order string or the UnionPay number.
 */
public class PayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageStr;
    private String sign;
    private String tn;
    private String urlData;
    /**
     * wxPay is a separate WxPayBean with fields named like the WeChat fields of this class. The
     * getters here never read from it, so the two sets can differ.
     */
    private WxPayBean wxPay;
    /**
     * paymentStatus is an int whose codes are not interpreted here, and it reads 0 when unset.
     */
    private int paymentStatus;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getSign() {
        return sign;
    }

    public String getTn() {
        return tn;
    }

    public String getUrlData() {
        return urlData;
    }

    public WxPayBean getWxPay() {
        return wxPay;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }
}
