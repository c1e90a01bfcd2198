/*
 * Holds a single string, infoStr, with a getter and setter.
 */
package com.fendatix.changan.bean;

public class AliAuthInfo {

  private String infoStr;

  public String getInfoStr() {
    return infoStr;
  }

  public void setInfoStr(String infoStr) {
    this.infoStr = infoStr;
  }
}
