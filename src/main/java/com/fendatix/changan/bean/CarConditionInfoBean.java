/*
 * Holds a car id and an issue URL for that car, each with a getter and setter. The car id is a
 * String here, unlike the long carId in CarConditionPicRequest.
 */
package com.fendatix.changan.bean;

/**
 * 获取车况信息Bean
 */

public class CarConditionInfoBean {

  private String carId;
  private String carIssueUrl;

  public String getCarId() {
    return carId;
  }

  public String getCarIssueUrl() {
    return carIssueUrl;
  }

  public void setCarId(String carId) {
    this.carId = carId;
  }

  public void setCarIssueUrl(String carIssueUrl) {
    this.carIssueUrl = carIssueUrl;
  }
}
