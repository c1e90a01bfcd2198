/*
 * Describes one location with an id, a name, coordinates and a title, and moves it between
 * components as a Parcel. writeToParcel and the Parcel constructor use the same order for the five
 * fields. A shared DEFAULT instance is built once when the class loads.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongOrShortHostBean implements Parcelable
{
	/**
	 * 网点编号
	 */
	private long shId;
	/**
	 * 网点名称
	 */
	private String shName;
	/**
	 * 纬度
	 */
	private double lat;
	/**
	 * 经度
	 */
	private double lon;
	/**
	 * 有几辆可预约的车型
	 */
	private String topTitle;
	/**
	 * 默认（重庆市）
	 */
	public static final LongOrShortHostBean DEFAULT;

	public double getLat()
	{
		return lat;
	}

	public double getLon()
	{
		return lon;
	}

	public long getShId()
	{
		return shId;
	}

	public String getShName()
	{
		return shName;
	}

	public String getTopTitle()
	{
		return topTitle;
	}

	public void setLat(double lat)
	{
		this.lat = lat;
	}

	public void setLon(double lon)
	{
		this.lon = lon;
	}

	public void setShId(long shId)
	{
		this.shId = shId;
	}

	public void setShName(String shName)
	{
		this.shName = shName;
	}

	public void setTopTitle(String topTitle)
	{
		this.topTitle = topTitle;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(this.shId);
		dest.writeString(this.shName);
		dest.writeDouble(this.lat);
		dest.writeDouble(this.lon);
		dest.writeString(this.topTitle);
	}

	public LongOrShortHostBean()
	{
	}

	/**
	 * Sets only the name and the title. shId, lat and lon stay 0 until their setters are called.
	 */
	public LongOrShortHostBean(String shName, String topTitle)
	{
		this.shName = shName;
		this.topTitle = topTitle;
	}

	protected LongOrShortHostBean(Parcel in)
	{
		this.shId = in.readLong();
		this.shName = in.readString();
		this.lat = in.readDouble();
		this.lon = in.readDouble();
		this.topTitle = in.readString();
	}

	public static final Parcelable.Creator<LongOrShortHostBean> CREATOR = new Parcelable.Creator<LongOrShortHostBean>()
	{
		@Override
		public LongOrShortHostBean createFromParcel(Parcel source)
		{
			return new LongOrShortHostBean(source);
		}

		@Override
		public LongOrShortHostBean[] newArray(int size)
		{
			return new LongOrShortHostBean[size];
		}
	};

	/**
	 * Runs once at class load and is the only assignment to the blank final DEFAULT; topTitle is
	 * left null. DEFAULT is one shared object, so a setter called on it changes the value that
	 * every later reader sees.
	 */
	static
	{
		DEFAULT = new LongOrShortHostBean();
		DEFAULT.setShName("重庆市");
		DEFAULT.setShId(1);
		DEFAULT.setLat(29.567574562005074);
		DEFAULT.setLon(106.53548812866212);
	}
}
