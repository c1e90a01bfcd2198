/*
 * Holds a brand's icon, id and name and moves them through a Parcel. writeToParcel and the Parcel
 * constructor both use the order icon string, id long, name string, and CREATOR connects that
 * constructor to the platform.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongRentCarBrandsBean implements Parcelable
{
	/**
	 * 品牌图标
	 */
	private String ctbIcon;
	/**
	 * 品牌编号
	 */
	private long ctbId;
	/**
	 * 品牌名称
	 */
	private String ctbName;

	public String getCtbIcon()
	{
		return ctbIcon;
	}

	public long getCtbId()
	{
		return ctbId;
	}

	public String getCtbName()
	{
		return ctbName;
	}

	public void setCtbIcon(String ctbIcon)
	{
		this.ctbIcon = ctbIcon;
	}

	public void setCtbId(long ctbId)
	{
		this.ctbId = ctbId;
	}

	public void setCtbName(String ctbName)
	{
		this.ctbName = ctbName;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The long sits between the two strings. Reordering only one side makes the reader
		// misplace every field after the change.
		dest.writeString(this.ctbIcon);
		dest.writeLong(this.ctbId);
		dest.writeString(this.ctbName);
	}

	public LongRentCarBrandsBean()
	{
	}

	protected LongRentCarBrandsBean(Parcel in)
	{
		this.ctbIcon = in.readString();
		this.ctbId = in.readLong();
		this.ctbName = in.readString();
	}

	public static final Parcelable.Creator<LongRentCarBrandsBean> CREATOR = new Parcelable.Creator<LongRentCarBrandsBean>()
	{
		@Override
		public LongRentCarBrandsBean createFromParcel(Parcel source)
		{
			return new LongRentCarBrandsBean(source);
		}

		@Override
		public LongRentCarBrandsBean[] newArray(int size)
		{
			return new LongRentCarBrandsBean[size];
		}
	};
}
