/*
 * Holds a result made of a success flag, a code and text stored as plain Objects, and a DataBean
 * with order details. DataBean carries the order id and number, car model name, take and return
 * times and interval as strings, take and return parking lots, a double total, an int status,
 * three payment-channel flags and a list of tag strings.
 */
package com.fendatix.changan.bean;

import java.util.List;

public class BookingRepayBean {

  /**
   * Typed as Object, so callers must check the runtime type before using code or text as a number
   * or a string.
   */
  private Object code;
  private Object text;
  private DataBean data;
  private boolean success;

  public Object getCode() {
    return code;
  }

  public Object getText() {
    return text;
  }

  public DataBean getData() {
    return data;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setCode(Object code) {
    this.code = code;
  }

  public void setText(Object text) {
    this.text = text;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  /**
   * A static nested class, so a DataBean can be created without an enclosing BookingRepayBean.
   */
  public static class DataBean {

    private int orderId;
    private String orderNo;
    private String carModelName;
    /**
     * Times are kept as strings; nothing in this class parses or checks their format.
     */
    private String takeTime;
    private String rettime;
    private String intervalTime;
    private String takeParkinglot;
    private String retParkinglot;
    /**
     * Stored as a double with no fixed scale; this class applies no rounding.
     */
    private double total;
    private int status;
    /**
     * Each payment flag is independent of the others: several can be true at once, and all of them
     * start as false.
     */
    private boolean wechatPay;
    private boolean aliPay;
    private boolean unionPay;
    /**
     * Stays null until setTagList is called; no empty list is created by default.
     */
    private List<String> tagList;

    public int getOrderId() {
      return orderId;
    }

    public String getOrderNo() {
      return orderNo;
    }

    public String getCarModelName() {
      return carModelName;
    }

    public String getTakeTime() {
      return takeTime;
    }

    public String getRettime() {
      return rettime;
    }

    public String getIntervalTime() {
      return intervalTime;
    }

    public String getTakeParkinglot() {
      return takeParkinglot;
    }

    public String getRetParkinglot() {
      return retParkinglot;
    }

    public double getTotal() {
      return total;
    }

    public int getStatus() {
      return status;
    }

    public boolean isWechatPay() {
      return wechatPay;
    }

    public boolean isAliPay() {
      return aliPay;
    }

    public boolean isUnionPay() {
      return unionPay;
    }

    public List<String> getTagList() {
      return tagList;
    }

    public void setOrderId(int orderId) {
      this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
      this.orderNo = orderNo;
    }

    public void setCarModelName(String carModelName) {
      this.carModelName = carModelName;
    }

    public void setTakeTime(String takeTime) {
      this.takeTime = takeTime;
    }

    public void setRettime(String rettime) {
      this.rettime = rettime;
    }

    public void setIntervalTime(String intervalTime) {
      this.intervalTime = intervalTime;
    }

    public void setTakeParkinglot(String takeParkinglot) {
      this.takeParkinglot = takeParkinglot;
    }

    public void setRetParkinglot(String retParkinglot) {
      this.retParkinglot = retParkinglot;
    }

    public void setTotal(double total) {
      this.total = total;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public void setWechatPay(boolean wechatPay) {
      this.wechatPay = wechatPay;
    }

    public void setAliPay(boolean aliPay) {
      this.aliPay = aliPay;
    }

    public void setUnionPay(boolean unionPay) {
      this.unionPay = unionPay;
    }

    public void setTagList(List<String> tagList) {
      this.tagList = tagList;
    }
  }
}
