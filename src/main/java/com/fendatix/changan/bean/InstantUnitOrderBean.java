/*
 * Holds one order with its applicant, auditor, car, pickup and return details, budget and state,
 * and can be passed between Android components as a Parcelable. Instances are filled through
 * setters after the empty public constructor, or all at once by the Parcel constructor reached
 * through CREATOR. writeToParcel writes every field, and the Parcel constructor reads them back in
 * exactly the same order and with the same types, since a Parcel carries no field names.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 公务用车订单信息
 */

public class InstantUnitOrderBean implements Parcelable {
    private long   unitBookId; // 公务用车ID
    private String applicant; // 申请人昵称 申请人姓名
    /**
     * applyTime, bookedTakeTime and estiRetTime are plain longs. No unit is fixed here, the
     * setters accept any value, and each stays 0 when it was never set.
     */
    private long   applyTime; // 申请时间
    private long   auditor;   // 审批人编号
    private String auditorMobile; // 审批人手机号
    private String auditorName;// 审批人名称
    private long   bookedTakeTime;//预期用车时间
    private long   carModel;//车辆型号编号
    private String carModelName;//车辆型号名称
    private String carNo;//实际用车车牌, 非车辆编号
    /**
     * Each place appears twice, as a String here or in estiRetAddress and as a long in takeAddr or
     * estiRetAddr. A setter changes only one side of its pair, so keeping the two matched is the
     * caller's job.
     */
    private String takeAddress;//取车地点
    private long   estiRetAddr;//预计还车地点
    private String estiRetAddress;//预计还车地点
    private long   estiRetTime;//预计还车时间
    private long   takeAddr;//取车地点
    private String timeLen;//用车天数
    private double estiTotalFee;//预算费用
    /**
     * usage is a long, while usageNote and usageText are separate Strings. None of the three is
     * derived from the others.
     */
    private long   usage;//用车原因
    private String usageNote;//用车原因
    private String usageText;//用车原因

    private int     auditState;//审批状态
    private String  useTimeLen;//用车时长
    /**
     * orderType and type are separate ints with separate setters. Neither is derived from the
     * other, and typeName is not derived from either.
     */
    private int     orderType;//订单类型
    private int     type;//订单类型
    private String  typeName;//订单类型描述
    private int     checkflag;//实名制标记
    /**
     * A double that defaults to 0.0 when never set.
     */
    private double  quota;//额度

    /**
     * Leaves numbers at 0 and Strings null, so getters return those defaults until the setters
     * run.
     */
    public InstantUnitOrderBean(){}

    public String getApplicant() {
        return applicant;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public int getAuditState() {
        return auditState;
    }

    public long getAuditor() {
        return auditor;
    }

    public String getAuditorMobile() {
        return auditorMobile;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public long getBookedTakeTime() {
        return bookedTakeTime;
    }

    public long getCarModel() {
        return carModel;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCarNo() {
        return carNo;
    }

    public int getCheckflag() {
        return checkflag;
    }

    public long getEstiRetAddr() {
        return estiRetAddr;
    }

    public String getEstiRetAddress() {
        return estiRetAddress;
    }

    public long getEstiRetTime() {
        return estiRetTime;
    }

    public double getEstiTotalFee() {
        return estiTotalFee;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getQuota() {
        return quota;
    }

    public long getTakeAddr() {
        return takeAddr;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getUnitBookId() {
        return unitBookId;
    }

    public long getUsage() {
        return usage;
    }

    public String getUsageNote() {
        return usageNote;
    }

    public String getUsageText() {
        return usageText;
    }
    public String getUseTimeLen() {
        return useTimeLen;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setAuditor(long auditor) {
        this.auditor = auditor;
    }

    public void setAuditorMobile(String auditorMobile) {
        this.auditorMobile = auditorMobile;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public void setBookedTakeTime(long bookedTakeTime) {
        this.bookedTakeTime = bookedTakeTime;
    }

    public void setCarModel(long carModel) {
        this.carModel = carModel;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCheckflag(int checkflag) {
        this.checkflag = checkflag;
    }

    public void setEstiRetAddr(long estiRetAddr) {
        this.estiRetAddr = estiRetAddr;
    }

    public void setEstiRetAddress(String estiRetAddress) {
        this.estiRetAddress = estiRetAddress;
    }

    public void setEstiRetTime(long estiRetTime) {
        this.estiRetTime = estiRetTime;
    }

    public void setEstiTotalFee(double estiTotalFee) {
        this.estiTotalFee = estiTotalFee;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setQuota(double quota) {
        this.quota = quota;
    }

    public void setTakeAddr(long takeAddr) {
        this.takeAddr = takeAddr;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnitBookId(long unitBookId) {
        this.unitBookId = unitBookId;
    }

    public void setUsage(long usage) {
        this.usage = usage;
    }

    public void setUsageNote(String usageNote) {
        this.usageNote = usageNote;
    }

    public void setUsageText(String usageText) {
        this.usageText = usageText;
    }
    public void setUseTimeLen(String useTimeLen) {
        this.useTimeLen = useTimeLen;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel's layout. For example, takeAddress is written right
     * after carNo, while takeAddr comes only after estiRetTime, and the reader follows that exact
     * order. A new field must be written and read at the same position in both methods. If a write
     * were added without its read, every later read would take another field's bytes, so a long
     * could land in a String slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.unitBookId);
        dest.writeString(this.applicant);
        dest.writeLong(this.applyTime);
        dest.writeLong(this.auditor);
        dest.writeString(this.auditorMobile);
        dest.writeString(this.auditorName);
        dest.writeLong(this.bookedTakeTime);
        dest.writeLong(this.carModel);
        dest.writeString(this.carModelName);
        dest.writeString(this.carNo);
        dest.writeString(this.takeAddress);
        dest.writeLong(this.estiRetAddr);
        dest.writeString(this.estiRetAddress);
        dest.writeLong(this.estiRetTime);
        dest.writeLong(this.takeAddr);
        dest.writeString(this.timeLen);
        dest.writeDouble(this.estiTotalFee);
        dest.writeLong(this.usage);
        dest.writeString(this.usageNote);
        dest.writeString(this.usageText);
        dest.writeInt(this.auditState);
        dest.writeString(this.useTimeLen);
        dest.writeInt(this.orderType);
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        dest.writeInt(this.checkflag);
        dest.writeDouble(this.quota);
    }

    /**
     * Protected, so other classes rebuild instances from a Parcel through CREATOR. Each read must
     * match the write at the same position and with the same type.
     */
    protected InstantUnitOrderBean(Parcel in) {
        this.unitBookId = in.readLong();
        this.applicant = in.readString();
        this.applyTime = in.readLong();
        this.auditor = in.readLong();
        this.auditorMobile = in.readString();
        this.auditorName = in.readString();
        this.bookedTakeTime = in.readLong();
        this.carModel = in.readLong();
        this.carModelName = in.readString();
        this.carNo = in.readString();
        this.takeAddress = in.readString();
        this.estiRetAddr = in.readLong();
        this.estiRetAddress = in.readString();
        this.estiRetTime = in.readLong();
        this.takeAddr = in.readLong();
        this.timeLen = in.readString();
        this.estiTotalFee = in.readDouble();
        this.usage = in.readLong();
        this.usageNote = in.readString();
        this.usageText = in.readString();
        this.auditState = in.readInt();
        this.useTimeLen = in.readString();
        this.orderType = in.readInt();
        this.type = in.readInt();
        this.typeName = in.readString();
        this.checkflag = in.readInt();
        this.quota = in.readDouble();
    }

    /**
     * Android finds this field by its exact name CREATOR when it unparcels an order. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<InstantUnitOrderBean> CREATOR = new Creator<InstantUnitOrderBean>() {
        @Override
        public InstantUnitOrderBean createFromParcel(Parcel source) {
            return new InstantUnitOrderBean(source);
        }

        @Override
        public InstantUnitOrderBean[] newArray(int size) {
            return new InstantUnitOrderBean[size];
        }
    };

    /**
     * 审批流类型
     */
    public static final int APPROVAL_COMPANY = 1;//公司配置
    /**
     * Both are compile-time constants, so code that uses them compiles the values 1 and 2 in
     * directly and must be rebuilt if either value changes.
     */
    public static final int APPROVAL_PROJECT = 2;//项目配置

}
