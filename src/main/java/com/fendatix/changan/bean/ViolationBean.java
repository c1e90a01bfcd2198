/*
 * Describes one violation record (address, car number, amount, score, business type, status code,
 * time and related ids) with an optional DriveLicenseBean, and carries both through Parcels. The
 * display strings bizTypeStr and statusStr are rebuilt from the numeric codes each time their
 * getters run, while writeToParcel sends the stored fields as they stand. The nested
 * DriveLicenseBean has its own parcel format and is written inside this one. In both classes,
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ViolationBean implements Parcelable {
    public ViolationBean() {

    }

    private String address;
    private int    bizType;
    private String carNo;
    /**
     * Starts as the empty string, but setDecipt and the parcel can replace it with null.
     */
    private String decipt   = "";
    private double money;
    private long   violatId;
    private long   orderId;
    private int    score;
    private int    status;
    private long   time;
    private String statusStr;
    /**
     * A primitive boolean exposed through Boolean accessors: getIsopen boxes it, and
     * setIsopen(null) throws NullPointerException when unboxing.
     */
    private boolean isopen = false;
    private DriveLicenseBean driveLicense;
    private String bizTypeStr;


    public String getAddress() {
        return address;
    }

    public int getBizType() {
        return bizType;
    }

    /**
     * Rebuilds the label from bizType on every call and overwrites the field, so a value passed to
     * setBizTypeStr is lost at the next call. Codes 1 to 4 map to labels; any other code, e.g. 0
     * or 7, yields the empty string.
     */
    public String getBizTypeStr() {
        bizTypeStr = "";
        switch (getBizType()) {
            case 1:
                bizTypeStr = "分时";
                break;
            case 2:
                bizTypeStr = "试驾";
                break;
            case 3:
                bizTypeStr = "长短租";
                break;
            case 4:
                bizTypeStr = "网约车";
                break;
        }
        return bizTypeStr;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getDecipt() {
        return decipt;
    }

    /**
     * Parcelled like the other fields; no code here links drLicState to drLicStateText.
     */
    private int    drLicState;
    private String drLicStateText;

    public int getDrLicState() {
        return drLicState;
    }

    public String getDrLicStateText() {
        return drLicStateText;
    }

    public DriveLicenseBean getDriveLicense() {
        return driveLicense;
    }

    public Boolean getIsopen() {
        return isopen;
    }

    public double getMoney() {
        return money;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Same pattern as getBizTypeStr: status 0 to 3 gives a label and overwrites statusStr, while
     * status 5 gives the empty string.
     */
    public String getStatusStr() {
        statusStr = "";
        switch (getStatus()) {
            case 0:
                statusStr = "未交款，未处理";
                break;
            case 1:
                statusStr = "未交款，已处理";
                break;
            case 2:
                statusStr = "已交款，已处理";
                break;
            case 3:
                statusStr = "等待查询";
                break;
        }
        return statusStr;
    }

    public long getTime() {
        return time;
    }

    public long getViolatId() {
        return violatId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setBizTypeStr(String bizTypeStr) {
        this.bizTypeStr = bizTypeStr;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setDecipt(String decipt) {
        this.decipt = decipt;
    }

    public void setDrLicState(int drLicState) {
        this.drLicState = drLicState;
    }

    public void setDrLicStateText(String drLicStateText) {
        this.drLicStateText = drLicStateText;
    }

    public void setDriveLicense(DriveLicenseBean driveLicense) {
        this.driveLicense = driveLicense;
    }

    public void setIsopen(Boolean isopen) {
        this.isopen = isopen;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setViolatId(long violatId) {
        this.violatId = violatId;
    }


    /**
     * Details of a driving-licence application attached to a violation: a state code and text, an
     * id, a latitude/longitude pair, a receiving address, a list of time strings and a tip text.
     * It parcels its own eight fields and is written as one nested Parcelable by ViolationBean.
     */
    public static class DriveLicenseBean implements Parcelable {
        private int           applyState;
        private String        applyStateText;
        private int           driLicId;
        private double        lat;
        private double        lon;
        private String        receiveAddr;
        //领取时间
        private List<String>  driveApplyTime;
        private String friendTip;


        public DriveLicenseBean() {
        }

        public int getApplyState() {
            return applyState;
        }

        public String getApplyStateText() {
            return applyStateText;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it also change this bean.
         */
        public List<String> getApplyTime() {
            return driveApplyTime;
        }

        public int getDriLicId() {
            return driLicId;
        }

        public String getFriendTip() {
            return friendTip;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getReceiveAddr() {
            return receiveAddr;
        }

        public void setApplyState(int applyState) {
            this.applyState = applyState;
        }

        public void setApplyStateText(String applyStateText) {
            this.applyStateText = applyStateText;
        }

        public void setApplyTime(List<String> driveApplyTime) {
            this.driveApplyTime = driveApplyTime;
        }

        public void setDriLicId(int driLicId) {
            this.driLicId = driLicId;
        }

        public void setFriendTip(String friendTip) {
            this.friendTip = friendTip;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setReceiveAddr(String receiveAddr) {
            this.receiveAddr = receiveAddr;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.applyState);
            dest.writeString(this.applyStateText);
            dest.writeInt(this.driLicId);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lon);
            dest.writeString(this.receiveAddr);
            // writeStringList records a null list as length -1, and createStringArrayList turns
            // that back into null; otherwise the reader gets a new ArrayList holding the same
            // strings.
            dest.writeStringList(this.driveApplyTime);
            dest.writeString(this.friendTip);
        }

        /**
         * Reads in writeToParcel's order. lat and lon are adjacent doubles, so swapping those two
         * reads would silently exchange the coordinates.
         */
        protected DriveLicenseBean(Parcel in) {
            this.applyState = in.readInt();
            this.applyStateText = in.readString();
            this.driLicId = in.readInt();
            this.lat = in.readDouble();
            this.lon = in.readDouble();
            this.receiveAddr = in.readString();
            this.driveApplyTime = in.createStringArrayList();
            this.friendTip = in.readString();
        }

        public static final Creator<DriveLicenseBean> CREATOR = new Creator<DriveLicenseBean>() {
            @Override
            public DriveLicenseBean createFromParcel(Parcel source) {
                return new DriveLicenseBean(source);
            }

            @Override
            public DriveLicenseBean[] newArray(int size) {
                return new DriveLicenseBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeInt(this.bizType);
        dest.writeString(this.decipt);
        dest.writeString(this.carNo);
        dest.writeDouble(this.money);
        dest.writeLong(this.violatId);
        dest.writeLong(this.orderId);
        dest.writeInt(this.score);
        dest.writeInt(this.status);
        dest.writeLong(this.time);
        // Writes the stored fields, not the getters, so a label goes out only if a getter or
        // setter ran before parcelling; otherwise it is null. Example: a fresh bean with bizType 3
        // sends null here, but sends the mapped label once getBizTypeStr has been called.
        dest.writeString(this.bizTypeStr);
        dest.writeString(this.statusStr);
        dest.writeParcelable(this.driveLicense, flags);
        dest.writeInt(this.drLicState);
        dest.writeString(this.drLicStateText);
        // writeValue boxes the boolean and tags its type; readValue returns it as an Object that
        // the constructor casts back to Boolean.
        dest.writeValue(this.isopen);
    }

    protected ViolationBean(Parcel in) {
        this.address = in.readString();
        this.bizType = in.readInt();
        this.decipt = in.readString();
        this.carNo = in.readString();
        this.money = in.readDouble();
        this.violatId = in.readLong();
        this.orderId = in.readLong();
        this.score = in.readInt();
        this.status = in.readInt();
        this.time = in.readLong();
        this.bizTypeStr = in.readString();
        this.statusStr = in.readString();
        this.driveLicense = in.readParcelable(DriveLicenseBean.class.getClassLoader());
        this.drLicState = in.readInt();
        this.drLicStateText = in.readString();
        // The Boolean from the cast is unboxed into the primitive field.
        this.isopen = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<ViolationBean> CREATOR = new Creator<ViolationBean>() {
        @Override
        public ViolationBean createFromParcel(Parcel source) {
            return new ViolationBean(source);
        }

        @Override
        public ViolationBean[] newArray(int size) {
            return new ViolationBean[size];
        }
    };
}
