/*
 * Holds a department's id, its name and a unit id, and is Parcelable. CREATOR builds the object
 * itself with the implicit no-argument constructor and assigns the fields directly, rather than
 * going through a Parcel constructor.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 部门
 */

public class DepartmentBean implements Parcelable {
    private int deptId;
    private String deptName;
    private int unitId;

    public int getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }


    public static final Creator<DepartmentBean> CREATOR = new Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel source) {
            // Reads an int, a String and an int in the same order that writeToParcel writes
            // deptId, deptName and unitId; reordering either side would read the name's data as an
            // id.
            DepartmentBean departmentBean = new DepartmentBean();
            departmentBean.deptId = source.readInt();
            departmentBean.deptName = source.readString();
            departmentBean.unitId = source.readInt();
            return departmentBean;
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deptId);
        dest.writeString(deptName);
        dest.writeInt(unitId);
    }

}
