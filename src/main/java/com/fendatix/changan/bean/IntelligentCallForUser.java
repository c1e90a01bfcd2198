/*
 * Describes one user returned for a ticket booking: a face-authentication flag, a face image URL,
 * identifiers, booking numbers, name, route and mobile number. It is filled by setters after the
 * no-argument constructor and passed between Android components as a Parcelable, whose write and
 * read methods walk the fields in the same order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户购票供应商返回的人的实体类
 */
public class IntelligentCallForUser implements Parcelable {

    private boolean isFaceAuth;
    private String faceUrl, userid, bookNos, userName, routeId, mobile, memberNo;

    public IntelligentCallForUser() {
    }

    public String getBookNos() {
        return bookNos;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * The doubled prefix comes from the field name isFaceAuth; the matching setter is
     * setIsFaceAuth.
     */
    public boolean isIsFaceAuth() {
        return isFaceAuth;
    }

    public void setBookNos(String bookNos) {
        this.bookNos = bookNos;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setIsFaceAuth(boolean isFaceAuth) {
        this.isFaceAuth = isFaceAuth;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes first as a single byte, 1 or 0, and the seven Strings follow in a fixed
        // order that the Parcel constructor mirrors; swapping two writes would silently exchange
        // two String fields, since both ends use the same type.
        dest.writeByte(this.isFaceAuth ? (byte) 1 : (byte) 0);
        dest.writeString(this.faceUrl);
        dest.writeString(this.userid);
        dest.writeString(this.bookNos);
        dest.writeString(this.userName);
        dest.writeString(this.routeId);
        dest.writeString(this.mobile);
        dest.writeString(this.memberNo);
    }

    protected IntelligentCallForUser(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.isFaceAuth = in.readByte() != 0;
        this.faceUrl = in.readString();
        this.userid = in.readString();
        this.bookNos = in.readString();
        this.userName = in.readString();
        this.routeId = in.readString();
        this.mobile = in.readString();
        this.memberNo = in.readString();
    }

    /**
     * Android looks this field up by name; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<IntelligentCallForUser> CREATOR = new Parcelable.Creator<IntelligentCallForUser>() {
        @Override
        public IntelligentCallForUser createFromParcel(Parcel source) {
            return new IntelligentCallForUser(source);
        }

        @Override
        public IntelligentCallForUser[] newArray(int size) {
            return new IntelligentCallForUser[size];
        }
    };
}
