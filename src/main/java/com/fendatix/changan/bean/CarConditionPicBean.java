/*
 * One group of car condition pictures: a part type, a picture part code and a list of picture
 * source strings. It is Serializable, which is required for it to be serialized inside a
 * CarConditionPicRequest.
 */
package com.fendatix.changan.bean;

import java.io.Serializable;
import java.util.List;

public class CarConditionPicBean implements Serializable{

  private int partType;
  private int picPart;
  private List<String> picSrc;

  public int getPartType() {
    return partType;
  }

  public int getPicPart() {
    return picPart;
  }

  public List<String> getPicSrc() {
    return picSrc;
  }

  public void setPartType(int partType) {
    this.partType = partType;
  }

  public void setPicPart(int picPart) {
    this.picPart = picPart;
  }

  public void setPicSrc(List<String> picSrc) {
    this.picSrc = picSrc;
  }
}
