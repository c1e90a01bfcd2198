/*
 * Records one red packet usage: an amount, an order id, a timestamp and a text profile. It travels
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the four fields in the
 * same order: double, int, long, String. There is no explicit constructor, so instances come from
 * the default one and are then filled through setters or by the creator.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketsUseDetailBean implements Parcelable{
    private double count;
    private int orderId;
    private long addTime;
    private String profile;

    public double getCount(){
        return count;
    }

    public void setCount(double count){
        this.count=count;
    }

    public int getOrderId(){
        return orderId;
    }

    public void setOrderId(int orderId){
        this.orderId=orderId;
    }

    public long getAddTime(){
        return addTime;
    }

    public void setAddTime(long addTime){
        this.addTime=addTime;
    }

    public String getProfile(){
        return profile;
    }

    public void setProfile(String profile){
        this.profile=profile;
    }


    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        // The order and types here must match the reads in createFromParcel, or every value after
        // the first mismatch is misread.
        dest.writeDouble(this.count);
        dest.writeInt(this.orderId);
        dest.writeLong(this.addTime);
        dest.writeString(this.profile);
    }
    public static final Parcelable.Creator<RedPacketsUseDetailBean> CREATOR=new Parcelable.Creator<RedPacketsUseDetailBean>(){
        @Override
        public RedPacketsUseDetailBean createFromParcel(Parcel source){
            // Uses the implicit no-arg constructor. It assigns the private fields directly, which
            // the anonymous class may do because it is nested inside this class.
            RedPacketsUseDetailBean redPacketsUseDetailBean=new RedPacketsUseDetailBean();
            redPacketsUseDetailBean.count=source.readDouble();
            redPacketsUseDetailBean.orderId=source.readInt();
            redPacketsUseDetailBean.addTime=source.readLong();
            redPacketsUseDetailBean.profile=source.readString();
            return redPacketsUseDetailBean;
        }

        @Override
        public RedPacketsUseDetailBean[] newArray(int size){
            return new RedPacketsUseDetailBean[size];
        }
    };
}
