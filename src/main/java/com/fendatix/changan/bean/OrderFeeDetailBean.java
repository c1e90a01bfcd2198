/*
 * Holds an order's fee figures as thirteen primitive fields, twelve doubles and the int orderFlag,
 * behind plain accessors. It implements Parcelable: writeToParcel flattens the fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderFeeDetailBean implements Parcelable {

    private double allMoney;
    private double lackMoney;
    private int orderFlag;
    private double payCoin;
    private double payCoupon;
    private double payMoney;
    private double payNeed;
    private double payReal;
    private double payRent;
    private double payed;
    private double refundMoney;
    private double renewMoney;
    private double timeoutFee;

    public double getAllMoney() {
        return allMoney;
    }

    public double getLackMoney() {
        return lackMoney;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public double getPayCoin() {
        return payCoin;
    }

    public double getPayCoupon() {
        return payCoupon;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public double getPayNeed() {
        return payNeed;
    }

    public double getPayReal() {
        return payReal;
    }

    public double getPayRent() {
        return payRent;
    }

    public double getPayed() {
        return payed;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public double getRenewMoney() {
        return renewMoney;
    }

    public double getTimeoutFee() {
        return timeoutFee;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public void setLackMoney(double lackMoney) {
        this.lackMoney = lackMoney;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setPayCoin(double payCoin) {
        this.payCoin = payCoin;
    }

    public void setPayCoupon(double payCoupon) {
        this.payCoupon = payCoupon;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayNeed(double payNeed) {
        this.payNeed = payNeed;
    }

    public void setPayReal(double payReal) {
        this.payReal = payReal;
    }

    public void setPayRent(double payRent) {
        this.payRent = payRent;
    }

    public void setPayed(double payed) {
        this.payed = payed;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRenewMoney(double renewMoney) {
        this.renewMoney = renewMoney;
    }

    public void setTimeoutFee(double timeoutFee) {
        this.timeoutFee = timeoutFee;
    }

    /**
     * The only declared constructor, so Java adds no no-argument one, and outside this package and
     * its subclasses the shown code creates instances only through CREATOR.createFromParcel. Reads
     * must mirror writeToParcel field for field, since a Parcel stores no names: if a double were
     * inserted after allMoney on one side only, lackMoney would receive that value and each later
     * read would shift by one slot.
     */
    protected OrderFeeDetailBean(Parcel in) {
        allMoney = in.readDouble();
        lackMoney = in.readDouble();
        // orderFlag is the one int, read with readInt in third position to match writeInt there;
        // reading it with readDouble would misalign every read after it.
        orderFlag = in.readInt();
        payCoin = in.readDouble();
        payCoupon = in.readDouble();
        payMoney = in.readDouble();
        payNeed = in.readDouble();
        payReal = in.readDouble();
        payRent = in.readDouble();
        payed = in.readDouble();
        refundMoney = in.readDouble();
        renewMoney = in.readDouble();
        timeoutFee = in.readDouble();
    }

    /**
     * flags goes unused because every field is primitive; the write order here is the contract the
     * Parcel constructor reads against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(allMoney);
        dest.writeDouble(lackMoney);
        dest.writeInt(orderFlag);
        dest.writeDouble(payCoin);
        dest.writeDouble(payCoupon);
        dest.writeDouble(payMoney);
        dest.writeDouble(payNeed);
        dest.writeDouble(payReal);
        dest.writeDouble(payRent);
        dest.writeDouble(payed);
        dest.writeDouble(refundMoney);
        dest.writeDouble(renewMoney);
        dest.writeDouble(timeoutFee);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * The platform looks this factory up by the name CREATOR; newArray returns a null-filled array
     * of the requested size.
     */
    public static final Creator<OrderFeeDetailBean> CREATOR = new Creator<OrderFeeDetailBean>() {
        @Override
        public OrderFeeDetailBean createFromParcel(Parcel in) {
            return new OrderFeeDetailBean(in);
        }

        @Override
        public OrderFeeDetailBean[] newArray(int size) {
            return new OrderFeeDetailBean[size];
        }
    };
}
