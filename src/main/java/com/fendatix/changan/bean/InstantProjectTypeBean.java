/*
 * Carries one cspi item with the csm name and mobile tied to it, and can be passed between Android
 * components as a Parcelable. The public constructor fills only the name fields and the mobile, so
 * cspi_id stays 0 and cspi_code stays null until their setters run. writeToParcel and the Parcel
 * constructor must keep the same order, one long followed by four Strings, because a Parcel is
 * read back by position and not by name.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 点租版 常用的审批类型
 */

public class InstantProjectTypeBean implements Parcelable {


    private long   cspi_id; //审批项目id
    private String cspi_name; //审批项目名
    private String csm_name; //审批人姓名
    private String csm_mobile;  //审批人手机号
    private String cspi_code;

    public InstantProjectTypeBean(String cspi_name, String csm_name, String csm_mobile){
        this.cspi_name = cspi_name;
        this.csm_name = csm_name;
        this.csm_mobile = csm_mobile;

    }

    public String getCsm_mobile() {
        return csm_mobile;
    }

    public String getCsm_name() {
        return csm_name;
    }

    public String getCspi_code() {
        return cspi_code;
    }

    public long getCspi_id() {
        return cspi_id;
    }

    public String getCspi_name() {
        return cspi_name;
    }

    public void setCsm_mobile(String csm_mobile) {
        this.csm_mobile = csm_mobile;
    }

    public void setCsm_name(String csm_name) {
        this.csm_name = csm_name;
    }

    public void setCspi_code(String cspi_code) {
        this.cspi_code = cspi_code;
    }

    public void setCspi_id(long cspi_id) {
        this.cspi_id = cspi_id;
    }

    public void setCspi_name(String cspi_name) {
        this.cspi_name = cspi_name;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.cspi_id);
        dest.writeString(this.cspi_name);
        dest.writeString(this.csm_name);
        dest.writeString(this.csm_mobile);
        dest.writeString(this.cspi_code);
    }


    /**
     * Reads the fields in the same order and with the same types as writeToParcel writes them. Any
     * change to one method must be mirrored in the other.
     */
    protected InstantProjectTypeBean(Parcel in) {
        this.cspi_id = in.readLong();
        this.cspi_name = in.readString();
        this.csm_name = in.readString();
        this.csm_mobile = in.readString();
        this.cspi_code = in.readString();
    }

    /**
     * Android looks up this public static field by its exact name when it unparcels an instance.
     * newArray only allocates an array of nulls.
     */
    public static final Creator<InstantProjectTypeBean> CREATOR = new Creator<InstantProjectTypeBean>() {
        @Override
        public InstantProjectTypeBean createFromParcel(Parcel source) {
            return new InstantProjectTypeBean(source);
        }

        @Override
        public InstantProjectTypeBean[] newArray(int size) {
            return new InstantProjectTypeBean[size];
        }
    };
}
