/*
 * Holds one record made of two coordinates and eight String identifiers (plan, point, route, QR
 * code and vehicle) so it can pass between Android components as a Parcelable. Callers fill it
 * through the no-argument constructor and the setters. writeToParcel flattens the fields in a
 * fixed order, and CREATOR rebuilds a copy through the protected Parcel constructor, which reads
 * them back in that same order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IntelligentCipBesBean implements Parcelable {
    /**
     * lat and lon travel first in the parcel, each as an eight-byte double.
     */
    private double lat;
    private double lon;
    private String planCode;
    private String planExecTime;
    private String planStatus;
    private String pointId;
    private String routedId;
    private String pointName;
    private String qrcode;
    private String vehicleId;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getPlanCode() {
        return planCode;
    }

    public String getPlanExecTime() {
        return planExecTime;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getPointId() {
        return pointId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRoutedId() {
        return routedId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public void setPlanExecTime(String planExecTime) {
        this.planExecTime = planExecTime;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setRoutedId(String routedId) {
        this.routedId = routedId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * The no-argument constructor leaves every String null and both coordinates at 0.0 until the
     * setters run.
     */
    public IntelligentCipBesBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. The Parcel constructor must read the same types in the
        // same sequence, so adding or moving a field means changing both places, or every later
        // field is read from the wrong position.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.planCode);
        dest.writeString(this.planExecTime);
        dest.writeString(this.planStatus);
        dest.writeString(this.pointId);
        dest.writeString(this.routedId);
        dest.writeString(this.pointName);
        dest.writeString(this.qrcode);
        dest.writeString(this.vehicleId);
    }

    /**
     * Reads the two doubles and eight Strings in exactly the order writeToParcel wrote them; a
     * null String written there comes back as null.
     */
    protected IntelligentCipBesBean(Parcel in) {
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.planCode = in.readString();
        this.planExecTime = in.readString();
        this.planStatus = in.readString();
        this.pointId = in.readString();
        this.routedId = in.readString();
        this.pointName = in.readString();
        this.qrcode = in.readString();
        this.vehicleId = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling. createFromParcel delegates to
     * the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<IntelligentCipBesBean> CREATOR = new Creator<IntelligentCipBesBean>() {
        @Override
        public IntelligentCipBesBean createFromParcel(Parcel source) {
            return new IntelligentCipBesBean(source);
        }

        @Override
        public IntelligentCipBesBean[] newArray(int size) {
            return new IntelligentCipBesBean[size];
        }
    };
}
