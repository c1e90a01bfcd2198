/*
 * Carries six integer time limits and passes them between components as a Parcel. The field
 * initializers (20, 60, 120, 20, 1, 1) remain only when the no-argument constructor is used. The
 * six-argument and Parcel constructors replace every one of them. writeToParcel and the Parcel
 * constructor keep the same field order, and CREATOR hands that constructor to the platform.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LimitTimeBean implements Parcelable
{
	/**
	 * Field initializers run before any constructor body, so these defaults survive only in a bean
	 * made with the no-argument constructor or changed later through setters.
	 */
	private int appTimerSep = 20;
	/**
	 * 正常用车有图预定时长限制
	 */
	private int orderTimeMin = 60;
	/**
	 * 预约订单有图时长限制
	 */
	private int preOrderTimeMin = 120;
	/**
	 * 续租有图时长限制
	 */
	private int renewOrderTimeMin = 20;
	/**
	 * 单位长期租用预约时长限制(月)
	 */
	private int unitPresetTimeMax = 1;
	/**
	 * 个人长期租用预约时长限制(月)
	 */
	private int personPresetTimeMax = 1;

	/**
	 * Arguments are taken by position, in the same order as the fields. Swapping two int arguments
	 * at a call site still compiles but stores the values under the wrong limits.
	 */
	public LimitTimeBean(int appTimerSep, int orderTimeMin,
						 int preOrderTimeMin, int renewOrderTimeMin,
						 int unitPresetTimeMax, int personPresetTimeMax)
	{
		this.appTimerSep = appTimerSep;
		this.orderTimeMin = orderTimeMin;
		this.preOrderTimeMin = preOrderTimeMin;
		this.renewOrderTimeMin = renewOrderTimeMin;
		this.unitPresetTimeMax = unitPresetTimeMax;
		this.personPresetTimeMax = personPresetTimeMax;
	}

	public int getAppTimerSep()
	{
		return appTimerSep;
	}

	public int getOrderTimeMin()
	{
		return orderTimeMin;
	}

	public int getPersonPresetTimeMax()
	{
		return personPresetTimeMax;
	}

	public int getPreOrderTimeMin()
	{
		return preOrderTimeMin;
	}

	public int getRenewOrderTimeMin()
	{
		return renewOrderTimeMin;
	}

	public int getUnitPresetTimeMax()
	{
		return unitPresetTimeMax;
	}

	public void setAppTimerSep(int appTimerSep)
	{
		this.appTimerSep = appTimerSep;
	}

	public void setOrderTimeMin(int orderTimeMin)
	{
		this.orderTimeMin = orderTimeMin;
	}

	public void setPersonPresetTimeMax(int personPresetTimeMax)
	{
		this.personPresetTimeMax = personPresetTimeMax;
	}

	public void setPreOrderTimeMin(int preOrderTimeMin)
	{
		this.preOrderTimeMin = preOrderTimeMin;
	}

	public void setRenewOrderTimeMin(int renewOrderTimeMin)
	{
		this.renewOrderTimeMin = renewOrderTimeMin;
	}

	public void setUnitPresetTimeMax(int unitPresetTimeMax)
	{
		this.unitPresetTimeMax = unitPresetTimeMax;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.appTimerSep);
		dest.writeInt(this.orderTimeMin);
		dest.writeInt(this.preOrderTimeMin);
		dest.writeInt(this.renewOrderTimeMin);
		dest.writeInt(this.unitPresetTimeMax);
		dest.writeInt(this.personPresetTimeMax);
	}

	public LimitTimeBean()
	{
	}

	protected LimitTimeBean(Parcel in)
	{
		this.appTimerSep = in.readInt();
		this.orderTimeMin = in.readInt();
		this.preOrderTimeMin = in.readInt();
		this.renewOrderTimeMin = in.readInt();
		this.unitPresetTimeMax = in.readInt();
		this.personPresetTimeMax = in.readInt();
	}

	public static final Creator<LimitTimeBean> CREATOR = new Creator<LimitTimeBean>()
	{
		@Override
		public LimitTimeBean createFromParcel(Parcel source)
		{
			return new LimitTimeBean(source);
		}

		@Override
		public LimitTimeBean[] newArray(int size)
		{
			return new LimitTimeBean[size];
		}
	};
}
