/*
 * Carries three String ids (a point, an order and a vehicle) for a face-recognition request, and
 * parcels them so the request can be passed between Android components.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IntelligentUserFaceBean implements Parcelable {

    /**
     * 人脸识别请求页面所在的网点ID
     */
    private String currentPointId;
    /**
     * vip/task专属，表示当前需要人脸识别的订单ID
     */
    private String orderId;
    private String vehicleId;

    public String getCurrentPointId() {
        return currentPointId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setCurrentPointId(String currentPointId) {
        this.currentPointId = currentPointId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    /**
     * The no-argument constructor leaves all three ids null until their setters run.
     */
    public IntelligentUserFaceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three Strings are written as currentPointId, orderId, vehicleId, and the Parcel
        // constructor reads them in that order. A null id is written as null and read back as
        // null, so adding a field means appending it at the same position in both methods.
        dest.writeString(this.currentPointId);
        dest.writeString(this.orderId);
        dest.writeString(this.vehicleId);
    }

    protected IntelligentUserFaceBean(Parcel in) {
        this.currentPointId = in.readString();
        this.orderId = in.readString();
        this.vehicleId = in.readString();
    }

    public static final Creator<IntelligentUserFaceBean> CREATOR = new Creator<IntelligentUserFaceBean>() {
        @Override
        public IntelligentUserFaceBean createFromParcel(Parcel source) {
            return new IntelligentUserFaceBean(source);
        }

        @Override
        public IntelligentUserFaceBean[] newArray(int size) {
            return new IntelligentUserFaceBean[size];
        }
    };
}
