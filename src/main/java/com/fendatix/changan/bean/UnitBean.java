/*
 * Carries a unit with its department list across Android components as a Parcelable. writeToParcel
 * writes four scalar fields and then the typed list, and the Parcel constructor reads them back in
 * that order, rebuilding each department through DepartmentBean.CREATOR.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An enterprise unit with its departments.
 */
public class UnitBean implements Parcelable {

    private int unitId;
    private String unitName;
    private String thirdKey;
    private int autoReview;
    private List<DepartmentBean> departmentList;

    protected UnitBean(Parcel in) {
        unitId = in.readInt();
        unitName = in.readString();
        thirdKey = in.readString();
        autoReview = in.readInt();
        // createTypedArrayList pairs with writeTypedList: a null list written out comes back as
        // null, and each element is rebuilt as a DepartmentBean.
        departmentList = in.createTypedArrayList(DepartmentBean.CREATOR);
    }

    public static final Creator<UnitBean> CREATOR = new Creator<UnitBean>() {
        @Override
        public UnitBean createFromParcel(Parcel source) {
            return new UnitBean(source);
        }

        @Override
        public UnitBean[] newArray(int size) {
            return new UnitBean[size];
        }
    };

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getThirdKey() {
        return thirdKey;
    }

    public int getAutoReview() {
        return autoReview;
    }

    public List<DepartmentBean> getDepartmentList() {
        return departmentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unitId);
        dest.writeString(this.unitName);
        dest.writeString(this.thirdKey);
        dest.writeInt(this.autoReview);
        dest.writeTypedList(this.departmentList);
    }
}
