/*
 * Carries the details of a car in an order, including battery, charging and Bluetooth-key values,
 * and moves them between components as a Parcel. The only constructor declared takes a Parcel, and
 * no no-argument constructor exists. writeToParcel writes the sixteen fields in the same order in
 * which that constructor reads them, and CREATOR links the two for the platform.
 */
package com.fendatix.changan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LongOrShortUsingOrderBean implements Parcelable
{
	/**
	 * 订单id
	 */
	private long orderId;
	/**
	 * 车辆id
	 */
	private long carId;
	/**
	 * 车牌号
	 */
	private String carno;
	/**
	 * 车的头图
	 */
	private String image;
	/**
	 * 是否在充电
	 */
	private int ischarging;
	/**
	 * 车型名称
	 */
	private String modelName;
	/**
	 * 当前电池电量
	 */
	private String power;
	/**
	 * 可续航里程
	 */
	private String endurance;
	/**
	 * 电池类型（0：磷酸锂电池；1：三元锂电池）
	 */
	private int powerType;
	/**
	 * 车辆小图
	 */
	private String previewimg;
	/**
	 * 是否蓝牙车钥匙（0：支持；1：不支持）
	 */
	private int bltable;
	/**
	 * 验证码
	 */
	private String authCode;
	/**
	 * 私钥key
	 */
	private String bltKey;
	/**
	 * 蓝牙mac地址
	 */
	private String bltMacAddr;
	/**
	 * 蓝牙广播名字
	 */
	private String bltName;
	/**
	 * 其他提示
	 */
	private String message;

	/**
	 * Reads orderId and carId first and message last. The ints ischarging, powerType and bltable
	 * sit between strings, so reading one of them as a string, or skipping one, misaligns every
	 * later field.
	 */
	protected LongOrShortUsingOrderBean(Parcel in)
	{
		orderId = in.readLong();
		carId = in.readLong();
		carno = in.readString();
		image = in.readString();
		ischarging = in.readInt();
		modelName = in.readString();
		power = in.readString();
		endurance = in.readString();
		powerType = in.readInt();
		previewimg = in.readString();
		bltable = in.readInt();
		authCode = in.readString();
		bltKey = in.readString();
		bltMacAddr = in.readString();
		bltName = in.readString();
		message = in.readString();
	}

	public String getAuthCode()
	{
		return authCode;
	}

	public String getBltKey()
	{
		return bltKey;
	}

	public String getBltMacAddr()
	{
		return bltMacAddr;
	}

	public String getBltName()
	{
		return bltName;
	}

	public int getBltable()
	{
		return bltable;
	}

	public long getCarId()
	{
		return carId;
	}

	public String getCarno()
	{
		return carno;
	}

	/**
	 * The range value is likewise a raw String, passed through unchanged.
	 */
	public String getEndurance()
	{
		return endurance;
	}

	public String getImage()
	{
		return image;
	}

	public int getIscharging()
	{
		return ischarging;
	}

	public String getMessage()
	{
		return message;
	}

	public String getModelName()
	{
		return modelName;
	}

	public long getOrderId()
	{
		return orderId;
	}

	/**
	 * Returns the battery level as the raw String it was given. It is not parsed to a number here,
	 * so callers must convert it before any arithmetic.
	 */
	public String getPower()
	{
		return power;
	}

	public int getPowerType()
	{
		return powerType;
	}

	public String getPreviewimg()
	{
		return previewimg;
	}

	public void setAuthCode(String authCode)
	{
		this.authCode = authCode;
	}

	public void setBltKey(String bltKey)
	{
		this.bltKey = bltKey;
	}

	public void setBltMacAddr(String bltMacAddr)
	{
		this.bltMacAddr = bltMacAddr;
	}

	public void setBltName(String bltName)
	{
		this.bltName = bltName;
	}

	public void setBltable(int bltable)
	{
		this.bltable = bltable;
	}

	public void setCarId(long carId)
	{
		this.carId = carId;
	}

	public void setCarno(String carno)
	{
		this.carno = carno;
	}

	public void setEndurance(String endurance)
	{
		this.endurance = endurance;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setIscharging(int ischarging)
	{
		this.ischarging = ischarging;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setModelName(String modelName)
	{
		this.modelName = modelName;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	public void setPower(String power)
	{
		this.power = power;
	}

	public void setPowerType(int powerType)
	{
		this.powerType = powerType;
	}

	public void setPreviewimg(String previewimg)
	{
		this.previewimg = previewimg;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Mirrors the Parcel constructor: the two longs first, then strings and ints interleaved
		// exactly as they are read. The Bluetooth strings and message come last, so a field
		// appended after message, in both methods at once, keeps every earlier position intact.
		dest.writeLong(orderId);
		dest.writeLong(carId);
		dest.writeString(carno);
		dest.writeString(image);
		dest.writeInt(ischarging);
		dest.writeString(modelName);
		dest.writeString(power);
		dest.writeString(endurance);
		dest.writeInt(powerType);
		dest.writeString(previewimg);
		dest.writeInt(bltable);
		dest.writeString(authCode);
		dest.writeString(bltKey);
		dest.writeString(bltMacAddr);
		dest.writeString(bltName);
		dest.writeString(message);
	}

	/**
	 * Platform hook that rebuilds instances through the Parcel constructor. newArray returns an
	 * array of nulls of the requested size.
	 */
	public static final Creator<LongOrShortUsingOrderBean> CREATOR = new Creator<LongOrShortUsingOrderBean>()
	{
		@Override
		public LongOrShortUsingOrderBean createFromParcel(Parcel in)
		{
			return new LongOrShortUsingOrderBean(in);
		}

		@Override
		public LongOrShortUsingOrderBean[] newArray(int size)
		{
			return new LongOrShortUsingOrderBean[size];
		}
	};
}
