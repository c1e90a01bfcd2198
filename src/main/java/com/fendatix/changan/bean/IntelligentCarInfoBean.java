/*
 * Holds one vehicle found by a search: seats, model, current stop id and name, position, plate,
 * remaining stops, residusDis, device id, route and run status, all as Strings. It has the same
 * fields and Parcel order as the dispatched-vehicle bean, with residusDis and currentPointName
 * added at the end of the layout. Setters fill it after the no-argument constructor, and
 * writeToParcel with the protected Parcel constructor carries it between Android components.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索到的携程车辆信息
 */
public class IntelligentCarInfoBean implements Parcelable {

    /**
     * Two fields, residuePoints and residusDis, carry the same field comment; they are separate
     * values, parcelled at the fifth and eleventh positions.
     */
    private String availableSeats,    //空闲车位
            carModels,      //车辆型号
            currentPointId, //当前站牌ID
            lat, lon,           //当前经纬度
            plateNo,        //车牌号
            residuePoints, //剩余站数
            vehicleId,          //设备id
            route ,             //所在路线id
            runStatus,          //运行状态。
            residusDis,         //剩余站数
            currentPointName;       //当前站牌名称

    /**
     * Every field starts null until a setter or the Parcel constructor fills it.
     */
    public IntelligentCarInfoBean() {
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

    public String getCurrentPointName() {
        return currentPointName;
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

    public String getResidusDis() {
        return residusDis;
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

    public void setCurrentPointName(String currentPointName) {
        this.currentPointName = currentPointName;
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

    public void setResidusDis(String residusDis) {
        this.residusDis = residusDis;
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
        // Twelve String writes with the coordinates first; residusDis and currentPointName come
        // last, so the Parcel constructor must read them last as well. Changing the write order
        // here without the same change below moves values between fields silently, since every
        // slot is a String.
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
        dest.writeString(this.residusDis);
        dest.writeString(this.currentPointName);
    }

    protected IntelligentCarInfoBean(Parcel in) {
        // Reads strictly in write order; the twelfth read is currentPointName because that was the
        // twelfth write.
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
        this.residusDis = in.readString();
        this.currentPointName = in.readString();
    }

    /**
     * Android looks up this CREATOR by name; createFromParcel delegates to the protected
     * constructor, and newArray allocates null slots for parcelled arrays.
     */
    public static final Parcelable.Creator<IntelligentCarInfoBean> CREATOR = new Parcelable.Creator<IntelligentCarInfoBean>() {
        @Override
        public IntelligentCarInfoBean createFromParcel(Parcel source) {
            return new IntelligentCarInfoBean(source);
        }

        @Override
        public IntelligentCarInfoBean[] newArray(int size) {
            return new IntelligentCarInfoBean[size];
        }
    };
}
