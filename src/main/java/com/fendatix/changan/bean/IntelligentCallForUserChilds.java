/*
 * Represents one vehicle dispatched on a route the user chose, with seats, model, remaining stops,
 * position, route, current stop, plate, device id and run status. Every field is a String,
 * including the coordinates and counts, so parsing to numbers is left to callers. Instances are
 * filled via setters and cross between Android components as a Parcelable.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户选择路线接口调度的车辆
 */
public class IntelligentCallForUserChilds implements Parcelable {

    /**
     * Declaration order differs from the Parcel order, which starts with lat and lon; since all
     * ten fields share the String type, a mismatch between writer and reader would not fail but
     * would place values in the wrong fields.
     */
    private String availableSeats,    //空闲车位
            carModels,      //车辆型号
            residuePoints, //剩余站数
            lat, lon,           //当前经纬度
            route ,             //所在路线id
            currentPointId,     //当前站牌ID
            plateNo,           //车牌号
            vehicleId,          //设备id
            runStatus; //运行状态。

    public IntelligentCallForUserChilds() {
    }

    public String getAvailableSeats() {
        return availableSeats;
    }

    public String getCarModels() {
        return carModels;
    }

    public String getCurrentPointId() {
        return currentPointId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getResiduePoints() {
        return residuePoints;
    }

    public String getRoute() {
        return route;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setAvailableSeats(String availableSeats) {
        this.availableSeats = availableSeats;
    }

    public void setCarModels(String carModels) {
        this.carModels = carModels;
    }

    public void setCurrentPointId(String currentPointId) {
        this.currentPointId = currentPointId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setResiduePoints(String residuePoints) {
        this.residuePoints = residuePoints;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten writes form the whole Parcel layout, with the coordinates first and route last;
        // a null field is written as null and read back as null.
        dest.writeString(this.lat);
        dest.writeString(this.lon);
        dest.writeString(this.currentPointId);
        dest.writeString(this.plateNo);
        dest.writeString(this.residuePoints);
        dest.writeString(this.vehicleId);
        dest.writeString(this.availableSeats);
        dest.writeString(this.carModels);
        dest.writeString(this.runStatus);
        dest.writeString(this.route);
    }

    /**
     * Reads the ten Strings back in write order; for example the fourth read lands in plateNo
     * because plateNo was the fourth write.
     */
    protected IntelligentCallForUserChilds(Parcel in) {
        this.lat = in.readString();
        this.lon = in.readString();
        this.currentPointId = in.readString();
        this.plateNo = in.readString();
        this.residuePoints = in.readString();
        this.vehicleId = in.readString();
        this.availableSeats = in.readString();
        this.carModels = in.readString();
        this.runStatus = in.readString();
        this.route = in.readString();
    }

    /**
     * Android finds this static CREATOR by name; createFromParcel runs the Parcel constructor and
     * newArray returns an array of null slots.
     */
    public static final Parcelable.Creator<IntelligentCallForUserChilds> CREATOR = new Parcelable.Creator<IntelligentCallForUserChilds>() {
        @Override
        public IntelligentCallForUserChilds createFromParcel(Parcel source) {
            return new IntelligentCallForUserChilds(source);
        }

        @Override
        public IntelligentCallForUserChilds[] newArray(int size) {
            return new IntelligentCallForUserChilds[size];
        }
    };
}
