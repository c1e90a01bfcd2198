/*
 * Holds an id and a name and moves them through a Parcel as a long followed by a string. The only
 * constructor declared takes a Parcel, so there is no no-argument constructor, and setters adjust
 * a bean after it is restored.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongRentCarPowersBean implements Parcelable
{
	/**
	 * id
	 */
	private long cspId;
	/**
	 * 名称
	 */
	private String cspName;

	public long getCspId()
	{
		return cspId;
	}

	public String getCspName()
	{
		return cspName;
	}

	public void setCspId(long cspId)
	{
		this.cspId = cspId;
	}

	public void setCspName(String cspName)
	{
		this.cspName = cspName;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel dest, int flags)
	{
		dest.writeLong(this.cspId);
		dest.writeString(this.cspName);
	}

	protected LongRentCarPowersBean(android.os.Parcel in)
	{
		this.cspId = in.readLong();
		this.cspName = in.readString();
	}

	/**
	 * Hands the Parcel constructor to the platform. newArray returns an array of nulls of the
	 * requested size.
	 */
	public final static Parcelable.Creator<LongRentCarPowersBean> CREATOR = new Parcelable.Creator<LongRentCarPowersBean>()
	{
		@Override
		public LongRentCarPowersBean createFromParcel(android.os.Parcel source)
		{
			return new LongRentCarPowersBean(source);
		}

		@Override
		public LongRentCarPowersBean[] newArray(int size)
		{
			return new LongRentCarPowersBean[size];
		}
	};
}
