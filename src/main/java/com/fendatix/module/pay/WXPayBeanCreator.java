/*
 * Rebuilds WXPayBean instances from a Parcel for getParcelableExtra, and allocates arrays of them
 * when unparcelling arrays.
 */
package com.fendatix.module.pay;

import android.os.Parcel;
import android.os.Parcelable;

final class WXPayBeanCreator implements Parcelable.Creator<WXPayBean> {
    @Override
    public WXPayBean createFromParcel(Parcel in) {
        return new WXPayBean(in);
    }

    @Override
    public WXPayBean[] newArray(int size) {
        return new WXPayBean[size];
    }
}
