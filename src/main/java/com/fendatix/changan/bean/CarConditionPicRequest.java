/*
 * Carries an access token, a business type, car, object and order ids as longs, and the list of
 * CarConditionPicBean groups.
 */
package com.fendatix.changan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传车况图片request
 */

public class CarConditionPicRequest implements Serializable{

  private String access_token;
  private int bizType;
  private long carId;
  private long objectId;
  private long orderId;
  /**
   * Java serialization succeeds only if the List implementation assigned here is itself
   * Serializable, as ArrayList is.
   */
  private List<CarConditionPicBean> imgs;

  public String getAccess_token() {
    return access_token;
  }

  public int getBizType() {
    return bizType;
  }

  public long getCarId() {
    return carId;
  }

  public List<CarConditionPicBean> getImgs() {
    return imgs;
  }

  public long getObjectId() {
    return objectId;
  }

  public long getOrderId() {
    return orderId;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public void setBizType(int bizType) {
    this.bizType = bizType;
  }

  public void setCarId(long carId) {
    this.carId = carId;
  }

  public void setImgs(List<CarConditionPicBean> imgs) {
    this.imgs = imgs;
  }

  public void setObjectId(long objectId) {
    this.objectId = objectId;
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  /**
   * An int argument selects this overload, and the value widens into the long field, so
   * setOrderId(7) and setOrderId(7L) store the same number.
   */
  public void setOrderId(int id) {
    orderId=id;
  }
}
