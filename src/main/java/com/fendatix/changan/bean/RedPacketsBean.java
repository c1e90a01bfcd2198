/*
 * Carries one red packet's terms: amounts, start and end times, usage limits and flags. It can be
 * passed between Android components as a Parcelable. writeToParcel writes its 21 fields in a fixed
 * order, and the protected Parcel constructor reads them back in that same order. CREATOR is the
 * entry point that Android calls to rebuild instances. The public constructor sets only three
 * fields, and setters fill the rest afterwards.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketsBean implements Parcelable{
    private long coinId;
    private double cscRemain;
    private long cscEndTime;
    private long cscStartTime;
    private String type;
    private boolean onece;
    private String useMileage;
    private String startFee;
    private String takeOutlets;
    private String timeRange;
    private boolean exclude;
    private String useHost;
    private String bizTypeText;
    private int piece;

    private String udName;
    private boolean checkRedPacket; //红包是否启用
    /**
     * Starts at 0 when built through the public constructor. Only setCheckEnable or a parcel read
     * changes it.
     */
    private int checkEnable=0;
    private String useCycle;
    private String useTime;
    private String carModels;
    private String useArea;

    /**
     * The only public constructor. It sets three fields and leaves the others at Java defaults
     * until setters run. For example, new RedPacketsBean(5, 10.0, true) has piece 0, onece false
     * and type null.
     */
    public RedPacketsBean(long coinId,double cscRemain,boolean exclude){
        this.coinId=coinId;
        this.cscRemain=cscRemain;
        this.exclude=exclude;
    }

    public String getUseArea(){
        return useArea;
    }

    public void setUseArea(String useArea){
        this.useArea=useArea;
    }

    public String getCarModels(){
        return carModels;
    }

    public void setCarModels(String carModels){
        this.carModels=carModels;
    }

    public String getUseCycle(){
        return useCycle;
    }

    public void setUseCycle(String useCycle){
        this.useCycle=useCycle;
    }

    public String getUseTime(){
        return useTime;
    }

    public void setUseTime(String useTime){
        this.useTime=useTime;
    }

    public int getCheckEnable(){
        return checkEnable;
    }

    public void setCheckEnable(int checkEnable){
        this.checkEnable=checkEnable;
    }

    public boolean isCheckRedPacket(){
        return checkRedPacket;
    }

    public void setCheckRedPacket(boolean checkRedPacket){
        this.checkRedPacket=checkRedPacket;
    }

    public String getUdName(){
        return udName;
    }

    public void setUdName(String udName){
        this.udName=udName;
    }

    public long getCoinId(){
        return coinId;
    }

    public void setCoinId(long coinId){
        this.coinId=coinId;
    }

    public int getPiece(){
        return piece;
    }

    public void setPiece(int piece){
        this.piece=piece;
    }

    public double getCscRemain(){
        return cscRemain;
    }

    public void setCscRemain(double cscRemain){
        this.cscRemain=cscRemain;
    }

    public long getCscEndTime(){
        return cscEndTime;
    }

    public void setCscEndTime(long cscEndTime){
        this.cscEndTime=cscEndTime;
    }

    public long getCscStartTime(){
        return cscStartTime;
    }

    public void setCscStartTime(long cscStartTime){
        this.cscStartTime=cscStartTime;
    }

    public String getType(){
        return type;
    }

    public void setType(String type){
        this.type=type;
    }

    public boolean isOnece(){
        return onece;
    }

    public void setOnece(boolean onece){
        this.onece=onece;
    }

    public String getUseMileage(){
        return useMileage;
    }

    public void setUseMileage(String useMileage){
        this.useMileage=useMileage;
    }

    public String getStartFee(){
        return startFee;
    }

    public void setStartFee(String startFee){
        this.startFee=startFee;
    }

    public String getTakeOutlets(){
        return takeOutlets;
    }

    public void setTakeOutlets(String takeOutlets){
        this.takeOutlets=takeOutlets;
    }

    public String getTimeRange(){
        return timeRange;
    }

    public void setTimeRange(String timeRange){
        this.timeRange=timeRange;
    }

    public boolean isExclude(){
        return exclude;
    }

    public void setExclude(boolean exclude){
        this.exclude=exclude;
    }

    public String getUseHost(){
        return useHost;
    }

    public void setUseHost(String useHost){
        this.useHost=useHost;
    }

    public String getBizTypeText(){
        return bizTypeText;
    }

    public void setBizTypeText(String bizTypeText){
        this.bizTypeText=bizTypeText;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,int flags){
        // This sequence is the wire format. The Parcel constructor must read the same types in the
        // same order, or every later field is misread. Adding a field means appending it in both
        // places. String fields may be null, which writeString accepts.
        dest.writeLong(this.coinId);
        dest.writeDouble(this.cscRemain);
        dest.writeLong(this.cscEndTime);
        dest.writeLong(this.cscStartTime);
        dest.writeString(this.type);
        // Each boolean travels as one byte, 1 for true and 0 for false. The reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.onece ? (byte)1 : (byte)0);
        dest.writeString(this.useMileage);
        dest.writeString(this.startFee);
        dest.writeString(this.takeOutlets);
        dest.writeString(this.timeRange);
        dest.writeByte(this.exclude ? (byte)1 : (byte)0);
        dest.writeString(this.useHost);
        dest.writeString(this.bizTypeText);
        dest.writeInt(this.piece);
        dest.writeString(this.udName);
        dest.writeByte(this.checkRedPacket ? (byte)1 : (byte)0);
        dest.writeInt(this.checkEnable);
        dest.writeString(this.useCycle);
        dest.writeString(this.useTime);
        dest.writeString(this.carModels);
        dest.writeString(this.useArea);
    }

    /**
     * Rebuilds an instance from the order that writeToParcel used. Code outside the package and
     * outside subclasses reaches it only through CREATOR.
     */
    protected RedPacketsBean(Parcel in){
        // The readInt further down overwrites this value, so the parceled checkEnable always wins.
        this.checkEnable=0;
        this.coinId=in.readLong();
        this.cscRemain=in.readDouble();
        this.cscEndTime=in.readLong();
        this.cscStartTime=in.readLong();
        this.type=in.readString();
        this.onece=in.readByte()!=0;
        this.useMileage=in.readString();
        this.startFee=in.readString();
        this.takeOutlets=in.readString();
        this.timeRange=in.readString();
        this.exclude=in.readByte()!=0;
        this.useHost=in.readString();
        this.bizTypeText=in.readString();
        this.piece=in.readInt();
        this.udName=in.readString();
        this.checkRedPacket=in.readByte()!=0;
        this.checkEnable=in.readInt();
        this.useCycle=in.readString();
        this.useTime=in.readString();
        this.carModels=in.readString();
        this.useArea=in.readString();
    }

    /**
     * Android finds this public static field by name when it unparcels the type, for example from
     * an Intent extra. createFromParcel simply delegates to the protected constructor.
     */
    public static final Parcelable.Creator<RedPacketsBean> CREATOR=new Parcelable.Creator<RedPacketsBean>(){
        @Override
        public RedPacketsBean createFromParcel(Parcel source){
            return new RedPacketsBean(source);
        }

        @Override
        public RedPacketsBean[] newArray(int size){
            // Returns an array of nulls of the requested size for Parcel's array reads.
            return new RedPacketsBean[size];
        }
    };
}
