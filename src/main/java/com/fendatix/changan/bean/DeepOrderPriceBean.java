/*
 * Carries the seven payment amounts of an order awaiting payment, payAbleMoney through payTotal,
 * and is Parcelable for passing between components. writeToParcel and the protected Parcel
 * constructor move the seven doubles in one shared order, and CREATOR rebuilds the object through
 * that constructor.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 深度订单-待支付-日租·订单价格列表
 */

public class DeepOrderPriceBean implements Parcelable {

    private double payAbleMoney;      //可用余额
    private double payDeductible;
    private double payDeposit;        //抵押金
    private double payOnline;         //在线支付
    private double payRent;           //租车费
    private double payTimeou;         //逾期费
    /**
     * Nothing here computes or checks payTotal against the other amounts; it holds whatever value
     * was set or parsed.
     */
    private double payTotal;          //总费用

    /**
     * All amounts start at 0.0, so an unset amount reads as zero rather than absent.
     */
    public DeepOrderPriceBean() {
    }

    public double getPayAbleMoney() {
        return payAbleMoney;
    }

    public double getPayDeductible() {
        return payDeductible;
    }

    public double getPayDeposit() {
        return payDeposit;
    }

    public double getPayOnline() {
        return payOnline;
    }

    public double getPayRent() {
        return payRent;
    }

    public double getPayTimeou() {
        return payTimeou;
    }

    public double getPayTotal() {
        return payTotal;
    }

    public void setPayAbleMoney(double payAbleMoney) {
        this.payAbleMoney = payAbleMoney;
    }

    public void setPayDeductible(double payDeductible) {
        this.payDeductible = payDeductible;
    }

    public void setPayDeposit(double payDeposit) {
        this.payDeposit = payDeposit;
    }

    public void setPayOnline(double payOnline) {
        this.payOnline = payOnline;
    }

    public void setPayRent(double payRent) {
        this.payRent = payRent;
    }

    public void setPayTimeou(double payTimeou) {
        this.payTimeou = payTimeou;
    }

    public void setPayTotal(double payTotal) {
        this.payTotal = payTotal;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Because every field is a double, swapping two writes would still read back without error but
     * would exchange the values, for example payRent and payTimeou quietly trading amounts; keep
     * this list and the constructor in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.payAbleMoney);
        dest.writeDouble(this.payDeductible);
        dest.writeDouble(this.payDeposit);
        dest.writeDouble(this.payOnline);
        dest.writeDouble(this.payRent);
        dest.writeDouble(this.payTimeou);
        dest.writeDouble(this.payTotal);
    }

    protected DeepOrderPriceBean(Parcel in) {
        this.payAbleMoney = in.readDouble();
        this.payDeductible = in.readDouble();
        this.payDeposit = in.readDouble();
        this.payOnline = in.readDouble();
        this.payRent = in.readDouble();
        this.payTimeou = in.readDouble();
        this.payTotal = in.readDouble();
    }

    public static final Creator<DeepOrderPriceBean> CREATOR = new Creator<DeepOrderPriceBean>() {
        @Override
        public DeepOrderPriceBean createFromParcel(Parcel source) {
            return new DeepOrderPriceBean(source);
        }

        @Override
        public DeepOrderPriceBean[] newArray(int size) {
            return new DeepOrderPriceBean[size];
        }
    };
}
