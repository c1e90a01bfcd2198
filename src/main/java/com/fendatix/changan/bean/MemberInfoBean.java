/*
 * Holds the member's profile, identity and licence data, check states, enterprise details and
 * balances, and passes them between components as a Parcelable. writeToParcel writes all
 * thirty-six fields in declaration order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. getVStatusText and getStatusText turn a check state number
 * into display text. headerImg is the only field that can be changed after construction.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's member info: identity and driving licence, their checks, enterprise, contact and
 * counts of things waiting.
 */
public class MemberInfoBean implements Parcelable {

    private String name;
    private String mobile;
    private String email;
    private String headerImg;
    private String csmUsernameApp;
    private String sexText;
    private String memberNum;
    /**
     * vreal and vdrive are Integer, not int, so they can be null. They go through the parcel with
     * writeValue and readValue, which keep null distinct from zero.
     */
    private Integer vreal;
    private Integer vdrive;
    /**
     * These int checks default to 0 when unset. If passed to getVStatusText or getStatusText, 0
     * maps to their default texts.
     */
    private int faceCheck;
    private int checkInvit;
    private int checkflag;
    private int isapproved;
    private int userTag;
    private boolean ratify;
    private boolean zmAuthorized;
    private int certifyType;
    private String certifyNum;
    private String certifyImage;
    private String certifyImgPositive;
    private String driverName;
    private String driverNum;
    private String driverType;
    private String driverStartDate;
    private String driverEndDate;
    private String driverImage;
    private String driverImageVice;
    private String person;
    private String contact;
    private String unitName;
    private String deptName;
    /**
     * Like vreal, unitAuditState is a boxed Integer, so it may be null, and it travels with
     * writeValue and readValue rather than writeInt.
     */
    private Integer unitAuditState;
    /**
     * These counts are plain ints, so an unset count stays 0, unlike the boxed fields above.
     */
    private int waitPayCount;
    private int violationCount;
    private double canUseMoney;
    private double canUseCoupon;

    /**
     * Reads every field in the order writeToParcel writes it. A parcel stores no field names, so a
     * new field has to be added at the same place in both methods, or every later value lands in
     * the wrong field.
     */
    protected MemberInfoBean(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        email = in.readString();
        headerImg = in.readString();
        csmUsernameApp = in.readString();
        sexText = in.readString();
        memberNum = in.readString();
        // readValue reads the type tag that writeValue wrote and returns null when null was
        // written, so the cast keeps a missing state as null instead of 0.
        vreal = (Integer) in.readValue(Integer.class.getClassLoader());
        vdrive = (Integer) in.readValue(Integer.class.getClassLoader());
        faceCheck = in.readInt();
        checkInvit = in.readInt();
        checkflag = in.readInt();
        isapproved = in.readInt();
        userTag = in.readInt();
        // Each boolean comes back true for any nonzero byte; writeToParcel writes only 1 or 0, so
        // both values return exactly.
        ratify = in.readByte() != 0;
        zmAuthorized = in.readByte() != 0;
        certifyType = in.readInt();
        certifyNum = in.readString();
        certifyImage = in.readString();
        certifyImgPositive = in.readString();
        driverName = in.readString();
        driverNum = in.readString();
        driverType = in.readString();
        driverStartDate = in.readString();
        driverEndDate = in.readString();
        driverImage = in.readString();
        driverImageVice = in.readString();
        person = in.readString();
        contact = in.readString();
        unitName = in.readString();
        deptName = in.readString();
        unitAuditState = (Integer) in.readValue(Integer.class.getClassLoader());
        waitPayCount = in.readInt();
        violationCount = in.readInt();
        canUseMoney = in.readDouble();
        canUseCoupon = in.readDouble();
    }

    /**
     * The platform looks up this static field by name to rebuild the type; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<MemberInfoBean> CREATOR = new Creator<MemberInfoBean>() {
        @Override
        public MemberInfoBean createFromParcel(Parcel source) {
            return new MemberInfoBean(source);
        }

        @Override
        public MemberInfoBean[] newArray(int size) {
            return new MemberInfoBean[size];
        }
    };

    /**
     * Text of a check state: 0 not checked, 1 checked, 2 checking, 3 failed.
     */
    public String getVStatusText(int state) {
        // Any state other than 1, 2 or 3, including negatives and unknown codes, falls to the
        // default text; for example, 5 gives the same text as 0.
        switch (state) {
            case 1:
                return "已认证";
            case 2:
                return "审核中";
            case 3:
                return "认证失败";
            default:
                return "未认证";
        }
    }

    /**
     * What the user can do at a check state: look at it once sent, send it again once failed.
     */
    public String getStatusText(int state) {
        // States 1 and 2 share one action text, so checked and checking look the same here while
        // getVStatusText tells them apart. 3 gets its own text, and 0 or any other value gets the
        // default.
        switch (state) {
            case 1:
            case 2:
                return "查看";
            case 3:
                return "重新认证";
            default:
                return "去认证";
        }
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getCsmUsernameApp() {
        return csmUsernameApp;
    }

    public String getSexText() {
        return sexText;
    }

    public String getMemberNum() {
        return memberNum;
    }

    public Integer getVreal() {
        return vreal;
    }

    public Integer getVdrive() {
        return vdrive;
    }

    public int getFaceCheck() {
        return faceCheck;
    }

    public int getCheckInvit() {
        return checkInvit;
    }

    public int getCheckflag() {
        return checkflag;
    }

    public int getIsapproved() {
        return isapproved;
    }

    public int getUserTag() {
        return userTag;
    }

    public boolean isRatify() {
        return ratify;
    }

    public boolean isZmAuthorized() {
        return zmAuthorized;
    }

    public int getCertifyType() {
        return certifyType;
    }

    public String getCertifyNum() {
        return certifyNum;
    }

    public String getCertifyImage() {
        return certifyImage;
    }

    public String getCertifyImgPositive() {
        return certifyImgPositive;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNum() {
        return driverNum;
    }

    public String getDriverType() {
        return driverType;
    }

    public String getDriverStartDate() {
        return driverStartDate;
    }

    public String getDriverEndDate() {
        return driverEndDate;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public String getDriverImageVice() {
        return driverImageVice;
    }

    public String getPerson() {
        return person;
    }

    public String getContact() {
        return contact;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDeptName() {
        return deptName;
    }

    public Integer getUnitAuditState() {
        return unitAuditState;
    }

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public int getViolationCount() {
        return violationCount;
    }

    public double getCanUseMoney() {
        return canUseMoney;
    }

    public double getCanUseCoupon() {
        return canUseCoupon;
    }

    /**
     * This is the only setter, so a new header image can be stored in an instance that is already
     * built. The change is carried in later parcels, because writeToParcel reads the field at the
     * time it is called.
     */
    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue here and readValue in the constructor must stay paired for the three Integer
     * fields. Switching one side to writeInt would misalign the stream and would throw on a null
     * value when it is unboxed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.headerImg);
        dest.writeString(this.csmUsernameApp);
        dest.writeString(this.sexText);
        dest.writeString(this.memberNum);
        dest.writeValue(this.vreal);
        dest.writeValue(this.vdrive);
        dest.writeInt(this.faceCheck);
        dest.writeInt(this.checkInvit);
        dest.writeInt(this.checkflag);
        dest.writeInt(this.isapproved);
        dest.writeInt(this.userTag);
        dest.writeByte(this.ratify ? (byte) 1 : (byte) 0);
        dest.writeByte(this.zmAuthorized ? (byte) 1 : (byte) 0);
        dest.writeInt(this.certifyType);
        dest.writeString(this.certifyNum);
        dest.writeString(this.certifyImage);
        dest.writeString(this.certifyImgPositive);
        dest.writeString(this.driverName);
        dest.writeString(this.driverNum);
        dest.writeString(this.driverType);
        dest.writeString(this.driverStartDate);
        dest.writeString(this.driverEndDate);
        dest.writeString(this.driverImage);
        dest.writeString(this.driverImageVice);
        dest.writeString(this.person);
        dest.writeString(this.contact);
        dest.writeString(this.unitName);
        dest.writeString(this.deptName);
        dest.writeValue(this.unitAuditState);
        dest.writeInt(this.waitPayCount);
        dest.writeInt(this.violationCount);
        dest.writeDouble(this.canUseMoney);
        dest.writeDouble(this.canUseCoupon);
    }
}
