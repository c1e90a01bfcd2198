/*
 * The only constructor reads from a Parcel, so the code here creates instances only through
 * CREATOR. The id is the one int written and read back.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One agreement of an agreement list; its id is sent back when the user agrees.
 */
public class AgreemenItemBean implements Parcelable {

    private int id;

    /**
     * Reads the single int that writeToParcel writes.
     */
    protected AgreemenItemBean(Parcel in) {
        id = in.readInt();
    }

    public static final Creator<AgreemenItemBean> CREATOR = new Creator<AgreemenItemBean>() {
        @Override
        public AgreemenItemBean createFromParcel(Parcel source) {
            return new AgreemenItemBean(source);
        }

        @Override
        public AgreemenItemBean[] newArray(int size) {
            return new AgreemenItemBean[size];
        }
    };

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value carried; a new field must be written here and read in the Parcel
        // constructor in the same order.
        dest.writeInt(this.id);
    }
}
