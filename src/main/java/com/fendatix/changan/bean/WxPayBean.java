/*
 * Read-only WeChat payment fields plus csaId. The other seven fields share their names with fields
 * in PayBean but are separate copies, and nothing here checks or signs them.
 */
package com.fendatix.changan.bean;

/**
 * A WeChat payment request.
 */
public class WxPayBean {

    /**
     * csaId is a long id with no counterpart in PayBean.
     */
    private long csaId;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageStr;
    private String sign;

    public long getCsaId() {
        return csaId;
    }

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
}
