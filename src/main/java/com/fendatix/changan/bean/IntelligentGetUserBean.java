/*
 * Holds a user-type string and a boxed Boolean flag and parcels both; because the flag is boxed,
 * null survives as a third state besides true and false.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IntelligentGetUserBean implements Parcelable {

    /**
     * 判断是否需要进行人脸识别认证
     */
    private Boolean isFace;
    /**
     * A/B/C/D ABCD分别代表不同类型的用户
     */
    private String userType;

    public Boolean getFace() {
        return isFace;
    }

    public String getUserType() {
        return userType;
    }

    public void setFace(Boolean face) {
        isFace = face;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public IntelligentGetUserBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userType);
        // writeValue tags the value with its type, which lets a null Boolean round-trip, whereas a
        // 1/0 byte would force it to true or false.
        dest.writeValue(this.isFace);
    }

    protected IntelligentGetUserBean(Parcel in) {
        this.userType = in.readString();
        // Reads userType before the flag, matching the write order rather than the field
        // declaration order. The cast holds because the matching write stored a Boolean or null.
        this.isFace = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<IntelligentGetUserBean> CREATOR = new Creator<IntelligentGetUserBean>() {
        @Override
        public IntelligentGetUserBean createFromParcel(Parcel source) {
            return new IntelligentGetUserBean(source);
        }

        @Override
        public IntelligentGetUserBean[] newArray(int size) {
            return new IntelligentGetUserBean[size];
        }
    };
}
