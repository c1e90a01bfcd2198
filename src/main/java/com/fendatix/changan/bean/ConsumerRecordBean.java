/*
 * Holds one consumer record entry (ids, a remaining amount, a record amount, a subject name and an
 * add time stored as a long) and makes it Parcelable so it can pass between Android components.
 * writeToParcel and the protected Parcel constructor mirror each other, moving the six fields out
 * and back in one fixed order. CREATOR is what the framework calls to rebuild an instance from a
 * parcel.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 消费记录列表
 */

public class ConsumerRecordBean implements Parcelable {

    private long id;
    private double remain;
    private double recordAmount;
    private String subjectName;
    private long addTime;
    private long orderId;

    /**
     * Leaves every field at its Java default (0, 0.0 or null) so a parser or caller can fill it
     * through the setters.
     */
    public ConsumerRecordBean() {
    }

    public long getAddTime() {
        return addTime;
    }

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public double getRecordAmount() {
        return recordAmount;
    }

    public double getRemain() {
        return remain;
    }

    public String getSubjectName() {
        return subjectName;
    }


    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRecordAmount(double recordAmount) {
        this.recordAmount = recordAmount;
    }

    public void setRemain(double remain) {
        this.remain = remain;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, remain, recordAmount, subjectName, addTime and orderId in that order, and the
     * Parcel constructor reads the same sequence; adding, removing or reordering a write without
     * the matching read shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeDouble(this.remain);
        dest.writeDouble(this.recordAmount);
        dest.writeString(this.subjectName);
        dest.writeLong(this.addTime);
        dest.writeLong(this.orderId);
    }

    /**
     * A null subjectName survives the round trip, because readString returns null for a string
     * that was written as null.
     */
    protected ConsumerRecordBean(Parcel in) {
        this.id = in.readLong();
        this.remain = in.readDouble();
        this.recordAmount = in.readDouble();
        this.subjectName = in.readString();
        this.addTime = in.readLong();
        this.orderId = in.readLong();
    }

    public static final Creator<ConsumerRecordBean> CREATOR = new Creator<ConsumerRecordBean>() {
        @Override
        public ConsumerRecordBean createFromParcel(Parcel source) {
            return new ConsumerRecordBean(source);
        }

        @Override
        public ConsumerRecordBean[] newArray(int size) {
            return new ConsumerRecordBean[size];
        }
    };
}
