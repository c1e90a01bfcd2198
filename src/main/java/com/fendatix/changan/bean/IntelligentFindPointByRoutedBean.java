/*
 * Carries a route id, a boolean flag, a list of GPS entries and a list of point entries, and
 * parcels them as one unit so the whole result can be handed to another Android component.
 * writeToParcel and the Parcel constructor share one field order. Each of the two lists is nested
 * through its element type's own Parcelable support.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IntelligentFindPointByRoutedBean implements Parcelable {

    private String routeId;
    /**
     * 标记是否支持异地接车
     */
    private boolean allowSelectPeople;
    private List<RouteGpsBean> routeGps;
    /**
     * 路段上可接送点列表
     */
    private List<IntelligentFindPointByRoutedDataBean> points;

    public List<IntelligentFindPointByRoutedDataBean> getPoints() {
        return points;
    }

    public List<RouteGpsBean> getRouteGps() {
        return routeGps;
    }

    public String getRouteId() {
        return routeId;
    }

    public boolean isAllowSelectPeople() {
        return allowSelectPeople;
    }

    public void setAllowSelectPeople(boolean allowSelectPeople) {
        this.allowSelectPeople = allowSelectPeople;
    }

    public void setPoints(List<IntelligentFindPointByRoutedDataBean> points) {
        this.points = points;
    }

    public void setRouteGps(List<RouteGpsBean> routeGps) {
        this.routeGps = routeGps;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public IntelligentFindPointByRoutedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.routeId);
        // The flag is written as byte 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte(this.allowSelectPeople ? (byte) 1 : (byte) 0);
        // writeTypedList writes the size and then each element. A null list is written as size -1
        // and comes back as null from createTypedArrayList, not as an empty list.
        dest.writeTypedList(this.routeGps);
        dest.writeTypedList(this.points);
    }

    protected IntelligentFindPointByRoutedBean(Parcel in) {
        this.routeId = in.readString();
        this.allowSelectPeople = in.readByte() != 0;
        // Each list is rebuilt with its element type's CREATOR, so that creator must match the
        // type written at the same position in writeToParcel.
        this.routeGps = in.createTypedArrayList(RouteGpsBean.CREATOR);
        this.points = in.createTypedArrayList(IntelligentFindPointByRoutedDataBean.CREATOR);
    }

    public static final Creator<IntelligentFindPointByRoutedBean> CREATOR = new Creator<IntelligentFindPointByRoutedBean>() {
        @Override
        public IntelligentFindPointByRoutedBean createFromParcel(Parcel source) {
            return new IntelligentFindPointByRoutedBean(source);
        }

        @Override
        public IntelligentFindPointByRoutedBean[] newArray(int size) {
            return new IntelligentFindPointByRoutedBean[size];
        }
    };
}
