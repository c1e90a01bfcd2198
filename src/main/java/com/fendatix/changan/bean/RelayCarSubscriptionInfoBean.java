/*
 * Holds the details of one relay car booking: a model picture, the order, start and end times as
 * strings, four money amounts and a final payment time. Each value is stored and returned exactly
 * as set. No field is derived from another, so a caller that changes one fee must update any
 * related fee itself.
 */
package com.fendatix.changan.bean;

public class RelayCarSubscriptionInfoBean {
    private String carModelPic;
    private String relayOrderTime;
    private String relayStartTime;
    private String relayEndTime;
    /**
     * The fees are doubles, and setting reservationFee or marginFee does not change needPayFee.
     */
    private double reservationFee;
    private double marginFee;
    private double needPayFee;
    /**
     * Unlike the string times above, this is a long, so it must be formatted before it is shown
     * next to them.
     */
    private long finalPayTime;
    private double ableDeposit;

    public String getCarModelPic(){
        return carModelPic;
    }

    public void setCarModelPic(String carModelPic){
        this.carModelPic = carModelPic;
    }

    public String getRelayOrderTime(){
        return relayOrderTime;
    }

    public void setRelayOrderTime(String relayOrderTime){
        this.relayOrderTime = relayOrderTime;
    }

    public String getRelayStartTime(){
        return relayStartTime;
    }

    public void setRelayStartTime(String relayStartTime){
        this.relayStartTime = relayStartTime;
    }

    public String getRelayEndTime(){
        return relayEndTime;
    }

    public void setRelayEndTime(String relayEndTime){
        this.relayEndTime = relayEndTime;
    }

    public double getReservationFee(){
        return reservationFee;
    }

    public void setReservationFee(double reservationFee){
        this.reservationFee = reservationFee;
    }

    public double getMarginFee(){
        return marginFee;
    }

    public void setMarginFee(double marginFee){
        this.marginFee = marginFee;
    }

    public double getNeedPayFee(){
        return needPayFee;
    }

    public void setNeedPayFee(double needPayFee){
        this.needPayFee = needPayFee;
    }

    public long getFinalPayTime(){
        return finalPayTime;
    }

    public void setFinalPayTime(long finalPayTime){
        this.finalPayTime = finalPayTime;
    }

    public double getAbleDeposit(){
        return ableDeposit;
    }

    public void setAbleDeposit(double ableDeposit){
        this.ableDeposit = ableDeposit;
    }
}
