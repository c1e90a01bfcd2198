/*
 * Holds one area with an id, a name and a list of store beans, and sends the whole tree through a
 * Parcel. The stores list is written as a typed list and rebuilt with LongRentStoreBean.CREATOR,
 * so each store is parcelled by that class's own methods.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LongRentAreaBean implements Parcelable
{
	/**
	 * 分期编号
	 */
	private long csaId;
	/**
	 * 分期名称
	 */
	private String csaName;
	/**
	 * 门店集合
	 */
	private List<LongRentStoreBean> stores;

	public long getCsaId()
	{
		return csaId;
	}

	public String getCsaName()
	{
		return csaName;
	}

	public List<LongRentStoreBean> getStores()
	{
		return stores;
	}

	public void setCsaId(long csaId)
	{
		this.csaId = csaId;
	}

	public void setCsaName(String csaName)
	{
		this.csaName = csaName;
	}

	public void setStores(List<LongRentStoreBean> stores)
	{
		this.stores = stores;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(this.csaId);
		dest.writeString(this.csaName);
		// A null list is written as a count of -1 and comes back as null. An empty list comes back
		// as an empty ArrayList.
		dest.writeTypedList(this.stores);
	}

	public LongRentAreaBean()
	{
	}

	protected LongRentAreaBean(Parcel in)
	{
		this.csaId = in.readLong();
		this.csaName = in.readString();
		this.stores = in.createTypedArrayList(LongRentStoreBean.CREATOR);
	}

	public static final Parcelable.Creator<LongRentAreaBean> CREATOR = new Parcelable.Creator<LongRentAreaBean>()
	{
		@Override
		public LongRentAreaBean createFromParcel(Parcel source)
		{
			return new LongRentAreaBean(source);
		}

		@Override
		public LongRentAreaBean[] newArray(int size)
		{
			return new LongRentAreaBean[size];
		}
	};
}
