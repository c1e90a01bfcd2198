/*
 * Carries one dispatched-vehicle call for a passenger: the passenger's starting coordinates, the
 * order and member numbers, the route, and the identity, model and licence plate of the vehicle
 * sent. It is filled through the no-argument constructor plus setters and moved between Android
 * components as a Parcelable, with writeToParcel and the protected Parcel constructor sharing one
 * field sequence.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接受乘客车辆信息
 */
public class IntelligentCallDetailBean implements Parcelable {

    /**
     * These are doubles, unlike the String coordinates in the vehicle beans of this package, so a
     * caller copying coordinates across must convert between text and number.
     */
    private double lat, lon;    //下车人的出发点
    private String memberNo;    //流水支付人的memberNo
    /**
     * A long, parcelled with writeLong, so an order number above the int range still round-trips.
     */
    private long orderId;       //订单号
    private String callId;      //被调度的车辆站牌
    private String routeId;     //途径路线
    private String routeName;   //途径路线名称
    /**
     * Kept as a String even though it holds a count, so arithmetic on it needs a parse first.
     */
    private String remainStation;  //剩余站数
    private String callVehicleId;  //调度车的id
    private String callModel;      //调度车的车辆型号
    private String callLicense;    //调度车的车牌号
    private String pointName; //发车地点

    /**
     * Leaves the coordinates and orderId at 0 and every String null until setters run, so a bean
     * parcelled before being filled sends zeros and nulls.
     */
    public IntelligentCallDetailBean() {
    }

    public String getCallId() {
        return callId;
    }

    public String getCallLicense() {
        return callLicense;
    }

    public String getCallModel() {
        return callModel;
    }

    public String getCallVehicleId() {
        return callVehicleId;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getRemainStation() {
        return remainStation;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallLicense(String callLicense) {
        this.callLicense = callLicense;
    }

    public void setCallModel(String callModel) {
        this.callModel = callModel;
    }

    public void setCallVehicleId(String callVehicleId) {
        this.callVehicleId = callVehicleId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setRemainStation(String remainStation) {
        this.remainStation = remainStation;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is two doubles and a long followed by nine strings in this order. The Parcel
        // constructor reads them back in the same sequence, so both must change together.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeLong(this.orderId);
        // Strings may be null; writeString records a null and readString returns it as null, so
        // unset fields stay unset after a round trip.
        dest.writeString(this.memberNo);
        dest.writeString(this.callId);
        dest.writeString(this.routeId);
        dest.writeString(this.routeName);
        dest.writeString(this.remainStation);
        dest.writeString(this.callVehicleId);
        dest.writeString(this.callModel);
        dest.writeString(this.callLicense);
        dest.writeString(this.pointName);
    }

    /**
     * Reads lat and lon as doubles first, then orderId as a long, then the strings in the order
     * writeToParcel wrote them.
     * Any mismatch shifts every later field.
     */
    protected IntelligentCallDetailBean(Parcel in) {
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.orderId = in.readLong();
        this.memberNo = in.readString();
        this.callId = in.readString();
        this.routeId = in.readString();
        this.routeName = in.readString();
        this.remainStation = in.readString();
        this.callVehicleId = in.readString();
        this.callModel = in.readString();
        this.callLicense = in.readString();
        this.pointName = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparcelling; createFromParcel runs the
     * protected Parcel constructor, and newArray returns an array of the requested size with every
     * slot null.
     */
    public static final Parcelable.Creator<IntelligentCallDetailBean> CREATOR = new Parcelable.Creator<IntelligentCallDetailBean>() {
        @Override
        public IntelligentCallDetailBean createFromParcel(Parcel source) {
            return new IntelligentCallDetailBean(source);
        }

        @Override
        public IntelligentCallDetailBean[] newArray(int size) {
            return new IntelligentCallDetailBean[size];
        }
    };
}
