/*
 * Holds one invoice-ticket row, with a selection flag, and moves it between Android components as
 * a Parcel. Setters fill the fields, or the Parcel constructor restores them in exactly the order
 * writeToParcel wrote them. CREATOR is the hook the platform calls to do that restore. Because
 * orderCheck travels with the other fields, a selection made before parcelling survives the round
 * trip.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceOrderTicketBean implements Parcelable
{
	/**
	 * 车牌号码
	 */
	private String carNo;
	/**
	 * 消费金额
	 */
	private double invoiceAmount;
	/**
	 * 用车时间
	 */
	private String invoiceTime;
	/**
	 * 网点名称
	 */
	private String outletsName;
	private long recordId;
	/**
	 * 网点类型
	 */
	private int groupType;
	private long invoiceId;
	/**
	 * 开票信息状态
	 */
	private int invoiceStatus;
	/**
	 * 是否选中
	 */
	private boolean orderCheck = false;

	public String getCarNo()
	{
		return carNo;
	}

	public int getGroupType()
	{
		return groupType;
	}

	public double getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public long getInvoiceId()
	{
		return invoiceId;
	}

	public int getInvoiceStatus()
	{
		return invoiceStatus;
	}

	public String getInvoiceTime()
	{
		return invoiceTime;
	}

	public String getOutletsName()
	{
		return outletsName;
	}

	public long getRecordId()
	{
		return recordId;
	}

	/**
	 * Returns false until setOrderCheck(true) is called or a parcel carrying a nonzero flag byte
	 * restores the bean.
	 */
	public boolean isOrderCheck()
	{
		return orderCheck;
	}

	public void setCarNo(String carNo)
	{
		this.carNo = carNo;
	}

	public void setGroupType(int groupType)
	{
		this.groupType = groupType;
	}

	public void setInvoiceAmount(double invoiceAmount)
	{
		this.invoiceAmount = invoiceAmount;
	}

	public void setInvoiceId(long invoiceId)
	{
		this.invoiceId = invoiceId;
	}

	public void setInvoiceStatus(int invoiceStatus)
	{
		this.invoiceStatus = invoiceStatus;
	}

	public void setInvoiceTime(String invoiceTime)
	{
		this.invoiceTime = invoiceTime;
	}

	public void setOrderCheck(boolean orderCheck)
	{
		this.orderCheck = orderCheck;
	}

	public void setOutletsName(String outletsName)
	{
		this.outletsName = outletsName;
	}

	public void setRecordId(long recordId)
	{
		this.recordId = recordId;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carNo);
        dest.writeDouble(this.invoiceAmount);
        dest.writeString(this.invoiceTime);
        dest.writeString(this.outletsName);
        dest.writeLong(this.recordId);
        dest.writeInt(this.groupType);
        dest.writeLong(this.invoiceId);
        dest.writeInt(this.invoiceStatus);
        // The flag is stored as a single byte, true as 1 and false as 0. The reader treats any
        // nonzero byte as true, so the value round-trips unchanged.
        dest.writeByte(orderCheck ? (byte) 1 : (byte) 0);
    }

    public InvoiceOrderTicketBean() {
    }

    /**
     * Rebuilds a bean from data written by writeToParcel, reading carNo first and orderCheck last.
     * A null string written there comes back as null.
     */
    protected InvoiceOrderTicketBean(Parcel in) {
        this.carNo = in.readString();
        this.invoiceAmount = in.readDouble();
        this.invoiceTime = in.readString();
        this.outletsName = in.readString();
        this.recordId = in.readLong();
        this.groupType = in.readInt();
        this.invoiceId = in.readLong();
        this.invoiceStatus = in.readInt();
        this.orderCheck = in.readByte() != 0;
    }

    public static final Creator<InvoiceOrderTicketBean> CREATOR = new Creator<InvoiceOrderTicketBean>() {
        public InvoiceOrderTicketBean createFromParcel(Parcel source) {
            return new InvoiceOrderTicketBean(source);
        }

        public InvoiceOrderTicketBean[] newArray(int size) {
            return new InvoiceOrderTicketBean[size];
        }
    };
}
