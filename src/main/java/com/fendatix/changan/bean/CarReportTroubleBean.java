/*
 * An accident record that can be passed between Android components as a Parcel. It holds times,
 * codes, text, image strings and a typed list of contact beans. It also has one derived label. The
 * Parcel constructor and writeToParcel move eleven fields in one shared order, starting with id,
 * and nested contacts use AccidentPersonContactBean.CREATOR. accidentTypeTxt is never parceled; it
 * is rebuilt from accidentType whenever its getter runs.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description:车辆事故快报告Bean
 */
public class CarReportTroubleBean implements Parcelable {
    private long accidentAddTime;
    /**
     * Int code carried through the Parcel as is; no labels for it are defined here.
     */
    private int accidentChannel;
    private String accidentDecipt;
    /**
     * A single String rather than a list, unlike the report bean's images; any splitting is left
     * to callers.
     */
    private String accidentImages;
    private int accidentType;
    private String carNumber;
    private int casualties;
    private long id;
    private String identifyImages;
    private long orderId;
    /**
     * Parceled as a typed list, so AccidentPersonContactBean must be Parcelable and expose a
     * CREATOR.
     */
    private List<AccidentPersonContactBean> list;
    /**
     * Derived field: not written to the Parcel and recomputed from accidentType by its getter, so
     * values set through setAccidentTypeTxt do not survive a getter call.
     */
    private String accidentTypeTxt;

    /**
     * Reads id first even though it is declared later; the sequence must match writeToParcel
     * exactly, or longs and ints would be read from the wrong offsets.
     */
    protected CarReportTroubleBean(Parcel in) {
        id = in.readLong();
        accidentAddTime = in.readLong();
        accidentChannel = in.readInt();
        accidentDecipt = in.readString();
        accidentImages = in.readString();
        accidentType = in.readInt();
        carNumber = in.readString();
        casualties = in.readInt();
        identifyImages = in.readString();
        // Rebuilds each contact through its CREATOR; pairs with writeTypedList below and yields
        // null when a null list was written.
        list = in.createTypedArrayList(AccidentPersonContactBean.CREATOR);
        orderId = in.readLong();
    }

    public static final Creator<CarReportTroubleBean> CREATOR = new Creator<CarReportTroubleBean>() {
        @Override
        public CarReportTroubleBean createFromParcel(Parcel in) {
            return new CarReportTroubleBean(in);
        }

        @Override
        public CarReportTroubleBean[] newArray(int size) {
            return new CarReportTroubleBean[size];
        }
    };

    public long getAccidentAddTime() {
        return accidentAddTime;
    }

    public int getAccidentChannel() {
        return accidentChannel;
    }

    public String getAccidentDecipt() {
        return accidentDecipt;
    }

    public String getAccidentImages() {
        return accidentImages;
    }

    public int getAccidentType() {
        return accidentType;
    }

    /**
     * Resets the field to an empty string, then picks a label for codes 0 through 4. For example,
     * accidentType 3 returns the fourth label, and 7 or -1 returns an empty string. Each call
     * overwrites whatever was stored before.
     */
    public String getAccidentTypeTxt() {
        accidentTypeTxt = "";
        switch (getAccidentType()) {
            case 0:
                accidentTypeTxt = "简易事故";
                break;
            case 1:
                accidentTypeTxt = "单方事故";
                break;
            case 2:
                accidentTypeTxt = "我方全责";
                break;
            case 3:
                accidentTypeTxt = "对方全责";
                break;
            case 4:
                accidentTypeTxt = "同等责任";
                break;
        }
        return accidentTypeTxt;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public int getCasualties() {
        return casualties;
    }

    public long getId() {
        return id;
    }

    public String getIdentifyImages() {
        return identifyImages;
    }

    public List<AccidentPersonContactBean> getList() {
        return list;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setAccidentAddTime(long accidentAddTime) {
        this.accidentAddTime = accidentAddTime;
    }

    public void setAccidentChannel(int accidentChannel) {
        this.accidentChannel = accidentChannel;
    }

    public void setAccidentDecipt(String accidentDecipt) {
        this.accidentDecipt = accidentDecipt;
    }

    public void setAccidentImages(String accidentImages) {
        this.accidentImages = accidentImages;
    }

    public void setAccidentType(int accidentType) {
        this.accidentType = accidentType;
    }

    /**
     * Stores a value that the next getAccidentTypeTxt call replaces, so it has no lasting effect
     * on what the getter returns.
     */
    public void setAccidentTypeTxt(String accidentTypeTxt) {
        this.accidentTypeTxt = accidentTypeTxt;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setCasualties(int casualties) {
        this.casualties = casualties;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentifyImages(String identifyImages) {
        this.identifyImages = identifyImages;
    }

    public void setList(List<AccidentPersonContactBean> list) {
        this.list = list;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id first, then the remaining ten fields, in the order the Parcel constructor
        // reads them.
        dest.writeLong(id);
        dest.writeLong(accidentAddTime);
        dest.writeInt(accidentChannel);
        dest.writeString(accidentDecipt);
        dest.writeString(accidentImages);
        dest.writeInt(accidentType);
        dest.writeString(carNumber);
        dest.writeInt(casualties);
        dest.writeString(identifyImages);
        // Writes the list length followed by each element; null is encoded so the reader can
        // return null.
        dest.writeTypedList(list);
        dest.writeLong(orderId);
    }
}
