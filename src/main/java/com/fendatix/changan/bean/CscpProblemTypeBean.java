/*
 * Holds a problem type's numeric id and name, and passes them between components as a Parcelable.
 * writeToParcel writes the id and then the name, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A kind of problem that a report on a car part can be filed under.
 */
public class CscpProblemTypeBean implements Parcelable {

    private int spId;
    private String spName;

    /**
     * The int must be read before the string. Swapping the order here but not in writeToParcel
     * would read the name's bytes as the id.
     */
    protected CscpProblemTypeBean(Parcel in) {
        spId = in.readInt();
        spName = in.readString();
    }

    public static final Creator<CscpProblemTypeBean> CREATOR = new Creator<CscpProblemTypeBean>() {
        @Override
        public CscpProblemTypeBean createFromParcel(Parcel source) {
            return new CscpProblemTypeBean(source);
        }

        @Override
        public CscpProblemTypeBean[] newArray(int size) {
            return new CscpProblemTypeBean[size];
        }
    };

    public int getSpId() {
        return spId;
    }

    public String getSpName() {
        return spName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.spId);
        dest.writeString(this.spName);
    }
}
