/*
 * Groups a delay value, a LongOrShortUsingOrderBean and a list of tips into a plain holder. Unlike
 * the order bean it carries, it implements neither Parcelable nor Serializable.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class LongOrShortTipBean
{
	private long delayTime;
	private  LongOrShortUsingOrderBean carInfo;
	private List<HomeTipBean> list;

	public LongOrShortUsingOrderBean getCarInfo()
	{
		return carInfo;
	}

	public long getDelayTime()
	{
		return delayTime;
	}

	public List<HomeTipBean> getList()
	{
		return list;
	}

	public void setCarInfo(LongOrShortUsingOrderBean carInfo)
	{
		this.carInfo = carInfo;
	}

	public void setDelayTime(long delayTime)
	{
		this.delayTime = delayTime;
	}

	public void setList(List<HomeTipBean> list)
	{
		this.list = list;
	}
}
