/*
 * Holds a grade id and a name and moves them through a Parcel, writing and reading the id first
 * and then the name. The methods spell out android.os.Parcel in full, which is the same type as
 * the imported Parcel.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongRentCarGradesBean implements Parcelable
{
	/**
	 * 车型等级id
	 */
	private long ctclId;
	/**
	 * 车型等级名称
	 */
	private String ctclName;

	public long getCtclId()
	{
		return ctclId;
	}

	public String getCtclName()
	{
		return ctclName;
	}

	public void setCtclId(long ctclId)
	{
		this.ctclId = ctclId;
	}

	public void setCtclName(String ctclName)
	{
		this.ctclName = ctclName;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel dest, int flags)
	{
		dest.writeLong(this.ctclId);
		dest.writeString(this.ctclName);
	}

	public LongRentCarGradesBean()
	{
	}

	/**
	 * Reads the long before the string to match writeToParcel. A null name written there is
	 * restored as null.
	 */
	protected LongRentCarGradesBean(android.os.Parcel in)
	{
		this.ctclId = in.readLong();
		this.ctclName = in.readString();
	}

	public static final Parcelable.Creator<LongRentCarGradesBean> CREATOR = new Parcelable.Creator<LongRentCarGradesBean>()
	{
		@Override
		public LongRentCarGradesBean createFromParcel(android.os.Parcel source)
		{
			return new LongRentCarGradesBean(source);
		}

		@Override
		public LongRentCarGradesBean[] newArray(int size)
		{
			return new LongRentCarGradesBean[size];
		}
	};
}
