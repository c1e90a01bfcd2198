/*
 * Carries the WeChat pay request fields from the caller's intent to PayAssistActivity.startWxPay,
 * which copies each one into a PayReq. writeToParcel and the Parcel constructor must handle the
 * seven strings in the same order. Otherwise values would be read into the wrong fields.
 */
package com.fendatix.module.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class WXPayBean implements Parcelable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageStr;
    public String sign;

    public WXPayBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appid);
        dest.writeString(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.noncestr);
        dest.writeString(this.timestamp);
        dest.writeString(this.packageStr);
        dest.writeString(this.sign);
    }

    protected WXPayBean(Parcel in) {
        this.appid = in.readString();
        this.partnerid = in.readString();
        this.prepayid = in.readString();
        this.noncestr = in.readString();
        this.timestamp = in.readString();
        this.packageStr = in.readString();
        this.sign = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, and it delegates to
     * WXPayBeanCreator.
     */
    public static final Creator<WXPayBean> CREATOR = new WXPayBeanCreator();
}
