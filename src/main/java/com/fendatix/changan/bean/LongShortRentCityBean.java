/*
 * Groups LongOrShortHostBean entries for city selection: a single my entry with its myAble flag, a
 * hot list, and a map of lists keyed by string. Only hot, my and myAble go into the parcel, in
 * that sequence, and the Parcel constructor reads them in the same sequence.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class LongShortRentCityBean implements Parcelable {

    private LongOrShortHostBean my;
    private boolean myAble;
    private List<LongOrShortHostBean> hot;
    // not written to the parcel
    private Map<String, List<LongOrShortHostBean>> all;

    /**
     * On a copy rebuilt from a Parcel this returns null, because the map is never restored.
     */
    public Map<String, List<LongOrShortHostBean>> getAll() {
        return all;
    }

    public List<LongOrShortHostBean> getHot() {
        return hot;
    }

    public LongOrShortHostBean getMy() {
        return my;
    }

    public boolean isMyAble() {
        return myAble;
    }

    public void setAll(Map<String, List<LongOrShortHostBean>> all) {
        this.all = all;
    }

    public void setHot(List<LongOrShortHostBean> hot) {
        this.hot = hot;
    }

    public void setMy(LongOrShortHostBean my) {
        this.my = my;
    }

    public void setMyAble(boolean myAble) {
        this.myAble = myAble;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.hot);
        dest.writeParcelable(this.my, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.myAble ? (byte) 1 : (byte) 0);
    }

    public LongShortRentCityBean() {
    }

    protected LongShortRentCityBean(Parcel in) {
        this.hot = in.createTypedArrayList(LongOrShortHostBean.CREATOR);
        // Returns null when my was null at write time.
        this.my = in.readParcelable(LongOrShortHostBean.class.getClassLoader());
        this.myAble = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LongShortRentCityBean> CREATOR = new Parcelable.Creator<LongShortRentCityBean>() {
        @Override
        public LongShortRentCityBean createFromParcel(Parcel source) {
            return new LongShortRentCityBean(source);
        }

        @Override
        public LongShortRentCityBean[] newArray(int size) {
            return new LongShortRentCityBean[size];
        }
    };
}
