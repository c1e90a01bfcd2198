/*
 * Holds a unit and department choice that can be built with setters and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list the same six
 * fields in the same order, because a Parcel stores no field names. CREATOR rebuilds the object
 * through that constructor.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The unit and department the user asks to join.
 */
public class QueryUnitBean implements Parcelable {

    private int unitId;
    private String unitName;
    private int deptId;
    private String deptName;
    private String thirdKey;
    private int autoReview;

    /**
     * The empty constructor lets code create an instance and fill it through the setters.
     */
    public QueryUnitBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: int, string, int, string, string, int. A new
     * field must be added at the same position in both methods, or every later value shifts and is
     * read as the wrong type.
     */
    protected QueryUnitBean(Parcel in) {
        unitId = in.readInt();
        unitName = in.readString();
        deptId = in.readInt();
        deptName = in.readString();
        thirdKey = in.readString();
        autoReview = in.readInt();
    }

    public static final Creator<QueryUnitBean> CREATOR = new Creator<QueryUnitBean>() {
        @Override
        public QueryUnitBean createFromParcel(Parcel source) {
            return new QueryUnitBean(source);
        }

        @Override
        public QueryUnitBean[] newArray(int size) {
            return new QueryUnitBean[size];
        }
    };

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getThirdKey() {
        return thirdKey;
    }

    public int getAutoReview() {
        return autoReview;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setThirdKey(String thirdKey) {
        this.thirdKey = thirdKey;
    }

    public void setAutoReview(int autoReview) {
        this.autoReview = autoReview;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unitId);
        dest.writeString(this.unitName);
        dest.writeInt(this.deptId);
        dest.writeString(this.deptName);
        dest.writeString(this.thirdKey);
        dest.writeInt(this.autoReview);
    }
}
