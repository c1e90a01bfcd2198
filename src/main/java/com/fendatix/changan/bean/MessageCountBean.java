/*
 * Carries five message counters as boxed Integers that start at 0, read and written through plain
 * getters and setters. It implements Parcelable, with the CREATOR factory building instances
 * through the constructor that takes a Parcel.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageCountBean implements Parcelable {

    /**
     * activityCount : 0
     * orderCount : 0
     * sysCount : 0
     * totalCount : 0
     * violatCount : 0
     */

    private Integer activityCount = 0;
    /**
     * Each counter begins at 0, so a getter returns 0 rather than null until a setter replaces it;
     * the setters accept any Integer, null included.
     */
    private Integer orderCount = 0;
    private Integer sysCount = 0;
    private Integer totalCount = 0;
    private Integer violatCount = 0;

    public Integer getActivityCount() {
        return activityCount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public Integer getSysCount() {
        return sysCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getViolatCount() {
        return violatCount;
    }

    public void setActivityCount(Integer activityCount) {
        this.activityCount = activityCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setSysCount(Integer sysCount) {
        this.sysCount = sysCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setViolatCount(Integer violatCount) {
        this.violatCount = violatCount;
    }

    public MessageCountBean() {
    }

    protected MessageCountBean(Parcel in) {
    }

    /**
     * The platform finds this factory by the field name CREATOR; newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<MessageCountBean> CREATOR = new Creator<MessageCountBean>() {
        @Override
        public MessageCountBean createFromParcel(Parcel in) {
            return new MessageCountBean(in);
        }

        @Override
        public MessageCountBean[] newArray(int size) {
            return new MessageCountBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
