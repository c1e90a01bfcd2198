/*
 * Pairs an integer reason code with its cancel text; the class only stores both values and applies
 * no checks.
 */
package com.fendatix.changan.bean;

public class CancelReasonBean {

  private int reasonCode;
  private String cancelText;

  public String getCancelText() {
    return cancelText;
  }

  public int getReasonCode() {
    return reasonCode;
  }

  public void setCancelText(String cancelText) {
    this.cancelText = cancelText;
  }

  public void setReasonCode(int reasonCode) {
    this.reasonCode = reasonCode;
  }
}
