/*
 * Holds a boolean and a long returned by a return-car check and lets Android pass them between
 * components as a Parcelable. writeToParcel stores the boolean as one byte and then the long, and
 * the protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InstantCheckReturnCar implements Parcelable {


    private boolean retCarInfo; //成功返回true, 失败返回false. 如果true可退车;false, 不可退车, 前端提示“车辆故障, 不允许退车”
    private long retParkingLot;//学校停车场id如果>0可退车, 否则不可退车如果可退车, 需要将学校id传入退车接口

    public InstantCheckReturnCar() {
    }

    public long getRetParkingLot() {
        return retParkingLot;
    }

    public boolean isRetCarInfo() {
        return retCarInfo;
    }

    public void setRetCarInfo(boolean retCarInfo) {
        this.retCarInfo = retCarInfo;
    }

    public void setRetParkingLot(long retParkingLot) {
        this.retParkingLot = retParkingLot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any nonzero byte reads back as true, so 1 round-trips to true and 0 to false.
        dest.writeByte(this.retCarInfo ? (byte) 1 : (byte) 0);
        dest.writeLong(this.retParkingLot);
    }

    /**
     * Must read in exactly the write order; a new field has to go at the same position in both
     * methods.
     */
    protected InstantCheckReturnCar(Parcel in) {
        this.retCarInfo = in.readByte() != 0;
        this.retParkingLot = in.readLong();
    }

    public static final Parcelable.Creator<InstantCheckReturnCar> CREATOR = new Parcelable.Creator<InstantCheckReturnCar>() {
        @Override
        public InstantCheckReturnCar createFromParcel(Parcel source) {
            return new InstantCheckReturnCar(source);
        }

        @Override
        public InstantCheckReturnCar[] newArray(int size) {
            return new InstantCheckReturnCar[size];
        }
    };
}
