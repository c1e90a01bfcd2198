/*
 * Gathers the pricing data for a long rental: a deduction bean, a type code, five
 * LongRentPayDiscountBean payment plans, several double-valued charges with one text field, the
 * pickup store's coordinates and a list of LatLonBean fence points. The Parcel constructor reads
 * all twenty fields in exactly the sequence writeToParcel writes them. That sequence differs from
 * the declaration order, so any edit must change both methods at the same position. Nested beans
 * and the fence list are written through their own Parcelable code and rebuilt with their class
 * loader or CREATOR.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LongRentPaymentCycleTypeBean implements Parcelable {

    //扣减
    private LongRentDeductibleBean deductible;
    //取车类型
    private int type;
    //一次性付款
    private LongRentPayDiscountBean oncePay;
    //年付
    private LongRentPayDiscountBean yearPay;
    //半年付
    private LongRentPayDiscountBean halfYearPay;
    //季付
    private LongRentPayDiscountBean seasonPay;
    //月付
    private LongRentPayDiscountBean monthPay;

    //附加费
    //保险费
    private double basicRisks;
    /**
     * Text that goes with basicRisks. It travels in the parcel directly after basicRisks and may
     * be null.
     */
    private String basicRisksDesc;
    //押金
    private double deposit;
    /**
     * Written directly after deposit. Like the other charges it is a raw double with no rounding
     * or validation in this class.
     */
    private double homeDeliveryFare;
    //同城还车费
    private double localReturnFare;
    //异地还车费
    private double remoteReturnFare;
    //取车电子围栏
    private List<LatLonBean> storeElectricFence;
    //是否上门提车
    private int storeDeliverCar;
    //取车点纬度、经度
    public double takeStoreLat;
    /**
     * Public like takeStoreLat, so it can be read or changed directly as well as through its
     * getter and setter. Both coordinates are written as a pair right after storeDeliverCar.
     */
    public double takeStoreLon;
    /**
     * These three charges are the last values in the parcel. A field added after them must be
     * appended at the end of both writeToParcel and the Parcel constructor.
     */
    private double returnNightService;
    private double takeNightService;
    private double vehiclePrepare;

    /**
     * readParcelable returns null for any nested bean that was written as null, so any of the five
     * plans or the deduction bean may be null after unparceling.
     */
    protected LongRentPaymentCycleTypeBean(Parcel in) {
        // The class loader lets readParcelable resolve the nested class from the class name that
        // writeParcelable stored ahead of the object.
        this.deductible = in.readParcelable(LongRentDeductibleBean.class.getClassLoader());
        this.type = in.readInt();
        this.oncePay = in.readParcelable(LongRentPayDiscountBean.class.getClassLoader());
        this.yearPay = in.readParcelable(LongRentPayDiscountBean.class.getClassLoader());
        this.halfYearPay = in.readParcelable(LongRentPayDiscountBean.class.getClassLoader());
        this.seasonPay = in.readParcelable(LongRentPayDiscountBean.class.getClassLoader());
        this.monthPay = in.readParcelable(LongRentPayDiscountBean.class.getClassLoader());
        this.deposit = in.readDouble();
        this.homeDeliveryFare = in.readDouble();
        this.localReturnFare = in.readDouble();
        this.remoteReturnFare = in.readDouble();
        // Fence points are rebuilt with LatLonBean.CREATOR. A null list comes back as null and an
        // empty list comes back empty.
        this.storeElectricFence = in.createTypedArrayList(LatLonBean.CREATOR);
        this.storeDeliverCar = in.readInt();
        this.takeStoreLat = in.readDouble();
        this.takeStoreLon = in.readDouble();
        this.basicRisks = in.readDouble();
        this.basicRisksDesc = in.readString();
        this.returnNightService = in.readDouble();
        this.takeNightService = in.readDouble();
        this.vehiclePrepare = in.readDouble();
    }

    public double getBasicRisks() {
        return basicRisks;
    }

    public String getBasicRisksDesc() {
        return basicRisksDesc;
    }

    public LongRentDeductibleBean getDeductible() {
        return deductible;
    }

    public double getDeposit() {
        return deposit;
    }

    public LongRentPayDiscountBean getHalfYearPay() {
        return halfYearPay;
    }

    public double getHomeDeliveryFare() {
        return homeDeliveryFare;
    }

    public double getLocalReturnFare() {
        return localReturnFare;
    }

    public LongRentPayDiscountBean getMonthPay() {
        return monthPay;
    }

    public LongRentPayDiscountBean getOncePay() {
        return oncePay;
    }

    public double getRemoteReturnFare() {
        return remoteReturnFare;
    }

    public double getReturnNightService() {
        return returnNightService;
    }

    public LongRentPayDiscountBean getSeasonPay() {
        return seasonPay;
    }

    public int getStoreDeliverCar() {
        return storeDeliverCar;
    }

    /**
     * Returns the list reference held by the bean, so the caller and the bean share the same list.
     */
    public List<LatLonBean> getStoreElectricFence() {
        return storeElectricFence;
    }

    public double getTakeNightService() {
        return takeNightService;
    }

    public double getTakeStoreLat() {
        return takeStoreLat;
    }

    public double getTakeStoreLon() {
        return takeStoreLon;
    }

    public int getType() {
        return type;
    }

    public double getVehiclePrepare() {
        return vehiclePrepare;
    }

    public LongRentPayDiscountBean getYearPay() {
        return yearPay;
    }

    public void setBasicRisks(double basicRisks) {
        this.basicRisks = basicRisks;
    }

    public void setBasicRisksDesc(String basicRisksDesc) {
        this.basicRisksDesc = basicRisksDesc;
    }

    public void setDeductible(LongRentDeductibleBean deductible) {
        this.deductible = deductible;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public void setHalfYearPay(LongRentPayDiscountBean halfYearPay) {
        this.halfYearPay = halfYearPay;
    }

    public void setHomeDeliveryFare(double homeDeliveryFare) {
        this.homeDeliveryFare = homeDeliveryFare;
    }

    public void setLocalReturnFare(double localReturnFare) {
        this.localReturnFare = localReturnFare;
    }

    public void setMonthPay(LongRentPayDiscountBean monthPay) {
        this.monthPay = monthPay;
    }

    public void setOncePay(LongRentPayDiscountBean oncePay) {
        this.oncePay = oncePay;
    }

    public void setRemoteReturnFare(double remoteReturnFare) {
        this.remoteReturnFare = remoteReturnFare;
    }

    public void setReturnNightService(double returnNightService) {
        this.returnNightService = returnNightService;
    }

    public void setSeasonPay(LongRentPayDiscountBean seasonPay) {
        this.seasonPay = seasonPay;
    }

    public void setStoreDeliverCar(int storeDeliverCar) {
        this.storeDeliverCar = storeDeliverCar;
    }

    public void setStoreElectricFence(List<LatLonBean> storeElectricFence) {
        this.storeElectricFence = storeElectricFence;
    }

    public void setTakeNightService(double takeNightService) {
        this.takeNightService = takeNightService;
    }

    public void setTakeStoreLat(double takeStoreLat) {
        this.takeStoreLat = takeStoreLat;
    }

    public void setTakeStoreLon(double takeStoreLon) {
        this.takeStoreLon = takeStoreLon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVehiclePrepare(double vehiclePrepare) {
        this.vehiclePrepare = vehiclePrepare;
    }

    public void setYearPay(LongRentPayDiscountBean yearPay) {
        this.yearPay = yearPay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name before its fields and passes flags down
        // to the nested bean's writeToParcel.
        dest.writeParcelable(this.deductible, flags);
        dest.writeInt(this.type);
        dest.writeParcelable(this.oncePay, flags);
        dest.writeParcelable(this.yearPay, flags);
        dest.writeParcelable(this.halfYearPay, flags);
        dest.writeParcelable(this.seasonPay, flags);
        dest.writeParcelable(this.monthPay, flags);
        // From here the parcel order no longer follows the declarations: deposit comes first,
        // while basicRisks is only written after the store coordinates.
        dest.writeDouble(this.deposit);
        dest.writeDouble(this.homeDeliveryFare);
        dest.writeDouble(this.localReturnFare);
        dest.writeDouble(this.remoteReturnFare);
        dest.writeTypedList(this.storeElectricFence);
        dest.writeInt(this.storeDeliverCar);
        dest.writeDouble(this.takeStoreLat);
        dest.writeDouble(this.takeStoreLon);
        // basicRisks and its text are written back to back, matching the two reads in the Parcel
        // constructor.
        dest.writeDouble(this.basicRisks);
        dest.writeString(this.basicRisksDesc);
        dest.writeDouble(this.returnNightService);
        dest.writeDouble(this.takeNightService);
        dest.writeDouble(this.vehiclePrepare);
    }

    public static final Parcelable.Creator<LongRentPaymentCycleTypeBean> CREATOR = new Parcelable.Creator<LongRentPaymentCycleTypeBean>() {
        @Override
        public LongRentPaymentCycleTypeBean createFromParcel(Parcel source) {
            return new LongRentPaymentCycleTypeBean(source);
        }

        @Override
        public LongRentPaymentCycleTypeBean[] newArray(int size) {
            return new LongRentPaymentCycleTypeBean[size];
        }
    };
}
