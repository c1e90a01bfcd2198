/*
 * Holds a daily price and a disabled-date value as two strings. It is Serializable, so it can be
 * passed with standard Java serialization, and neither string is parsed here.
 */
package com.fendatix.changan.bean;

import java.io.Serializable;

public class LongOrShortDailyPriceBean implements Serializable
{
	/**
	 * 日租价格
	 */
	private String dailyPrice;
	/**
	 * 不可用日期
	 */
	private String disabledDate;

	public String getDailyPrice()
	{
		return dailyPrice;
	}

	public String getDisabledDate()
	{
		return disabledDate;
	}

	public void setDailyPrice(String dailyPrice)
	{
		this.dailyPrice = dailyPrice;
	}

	public void setDisabledDate(String disabledDate)
	{
		this.disabledDate = disabledDate;
	}
}
