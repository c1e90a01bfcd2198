/*
 * A charging-station record that can travel between Android components as a Parcel. It carries
 * location, fees, hours, operator, contact and charger counts. The Parcel constructor and
 * writeToParcel handle all twenty-three fields in one shared order. That order differs from the
 * declaration order, so the two must be edited together. stationTypeStr is also parceled, but its
 * getter always recomputes it from iconType.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeStationBean implements Parcelable {
    private String address;
    private String busineHours;
    private String busineHoursTag;
    /**
     * Drives the label returned by getStationTypeStr; codes 1, 2 and 3 have labels there.
     */
    private int iconType;
    /**
     * Latitude and longitude are plain doubles with no range check, and both travel through the
     * Parcel as doubles.
     */
    private double lat;
    private double lon;
    private String operatorName;
    private String parkFee;
    private String parkFeeExplain;
    private int parkNum;
    private String paymentExplain;
    private String serviceCall;
    /**
     * Stored independently of slowSpare and fastSpare; nothing keeps it equal to their sum.
     */
    private int spareCount;
    /**
     * An int id, unlike the long ids used by the other parcelable beans here.
     */
    private int stationId;
    private String stationName;
    private int stationType;
    private String currentCityStr;//当前城市名称
    /**
     * Although written to and read from the Parcel, it is replaced by getStationTypeStr on every
     * call, so the parceled value only matters to code that reads the field directly.
     */
    private String stationTypeStr;
    /**
     * The slow and fast counts come as spare/total pairs, but no check keeps a spare count at or
     * below its total.
     */
    private int slowTotal;
    private String electricityFee;
    private int slowSpare;
    private int fastSpare;
    private int fastTotal;

    /**
     * Follows a fixed sequence that does not match field declaration order; for example fastSpare
     * and fastTotal come right after electricityFee, and parkNum comes after serviceCall. Any
     * change must be mirrored in writeToParcel.
     */
    protected ChargeStationBean(Parcel in) {
        address = in.readString();
        busineHours = in.readString();
        busineHoursTag = in.readString();
        iconType = in.readInt();
        // Read here, in the fifth position, to stay aligned with the writer even though the getter
        // recomputes it.
        stationTypeStr = in.readString();
        electricityFee = in.readString();
        fastSpare = in.readInt();
        fastTotal = in.readInt();
        // Must be readDouble to match writeDouble; reading an int here would corrupt every later
        // field.
        lat = in.readDouble();
        lon = in.readDouble();
        operatorName = in.readString();
        parkFee = in.readString();
        parkFeeExplain = in.readString();
        paymentExplain = in.readString();
        serviceCall = in.readString();
        parkNum = in.readInt();
        slowSpare = in.readInt();
        slowTotal = in.readInt();
        spareCount = in.readInt();
        stationId = in.readInt();
        stationName = in.readString();
        stationType = in.readInt();
        // Read last; adding a new field after it in writeToParcel requires a matching read after
        // this line.
        currentCityStr = in.readString();
    }

    public static final Creator<ChargeStationBean> CREATOR = new Creator<ChargeStationBean>() {
        @Override
        public ChargeStationBean createFromParcel(Parcel in) {
            return new ChargeStationBean(in);
        }

        @Override
        public ChargeStationBean[] newArray(int size) {
            return new ChargeStationBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getBusineHours() {
        return busineHours;
    }

    public String getBusineHoursTag() {
        return busineHoursTag;
    }

    public String getCurrentCityStr() {
        return currentCityStr;
    }

    public String getElectricityFee() {
        return electricityFee;
    }

    public int getFastSpare() {
        return fastSpare;
    }

    public int getFastTotal() {
        return fastTotal;
    }

    public int getIconType() {
        return iconType;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getParkFee() {
        return parkFee;
    }

    public String getParkFeeExplain() {
        return parkFeeExplain;
    }

    public int getParkNum() {
        return parkNum;
    }

    public String getPaymentExplain() {
        return paymentExplain;
    }

    public String getServiceCall() {
        return serviceCall;
    }

    public int getSlowSpare() {
        return slowSpare;
    }

    public int getSlowTotal() {
        return slowTotal;
    }

    public int getSpareCount() {
        return spareCount;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStationType() {
        return stationType;
    }

    /**
     * The switch uses iconType, not stationType. Codes 1, 2 and 3 each map to a label, and any
     * other code gives an empty string; iconType 2 returns the second label, iconType 0 returns an
     * empty string. The result is also stored in the field.
     */
    public String getStationTypeStr() {
        stationTypeStr = "";
        switch (getIconType()) {
            case 1:
                stationTypeStr = "安行专用";
                break;
            case 2:
                stationTypeStr = "社会公用";
                break;
            case 3:
                stationTypeStr = "单位专用";
                break;
        }
        return stationTypeStr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusineHours(String busineHours) {
        this.busineHours = busineHours;
    }

    public void setBusineHoursTag(String busineHoursTag) {
        this.busineHoursTag = busineHoursTag;
    }

    public void setCurrentCityStr(String currentCityStr) {
        this.currentCityStr = currentCityStr;
    }

    public void setElectricityFee(String electricityFee) {
        this.electricityFee = electricityFee;
    }

    public void setFastSpare(int fastSpare) {
        this.fastSpare = fastSpare;
    }

    public void setFastTotal(int fastTotal) {
        this.fastTotal = fastTotal;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public void setParkFeeExplain(String parkFeeExplain) {
        this.parkFeeExplain = parkFeeExplain;
    }

    public void setParkNum(int parkNum) {
        this.parkNum = parkNum;
    }

    public void setPaymentExplain(String paymentExplain) {
        this.paymentExplain = paymentExplain;
    }

    public void setServiceCall(String serviceCall) {
        this.serviceCall = serviceCall;
    }

    public void setSlowSpare(int slowSpare) {
        this.slowSpare = slowSpare;
    }

    public void setSlowTotal(int slowTotal) {
        this.slowTotal = slowTotal;
    }

    public void setSpareCount(int spareCount) {
        this.spareCount = spareCount;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    /**
     * The stored value is overwritten by the next getStationTypeStr call.
     */
    public void setStationTypeStr(String stationTypeStr) {
        this.stationTypeStr = stationTypeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must equal the constructor's read order: the strings address, busineHours and
     * busineHoursTag, then iconType, and so on through currentCityStr.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(busineHours);
        dest.writeString(busineHoursTag);
        dest.writeInt(iconType);
        dest.writeString(stationTypeStr);
        dest.writeString(electricityFee);
        dest.writeInt(fastSpare);
        dest.writeInt(fastTotal);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(operatorName);
        dest.writeString(parkFee);
        dest.writeString(parkFeeExplain);
        dest.writeString(paymentExplain);
        dest.writeString(serviceCall);
        dest.writeInt(parkNum);
        dest.writeInt(slowSpare);
        dest.writeInt(slowTotal);
        dest.writeInt(spareCount);
        dest.writeInt(stationId);
        dest.writeString(stationName);
        dest.writeInt(stationType);
        dest.writeString(currentCityStr);
    }
}
