/*
 * Pairs an AppVersionBean update record with a map of image settings whose values are untyped
 * Objects; the class itself is not Parcelable.
 */
package com.fendatix.changan.bean;

import java.util.HashMap;

public class AppVersonAndImgUrlResultBean {

  private AppVersionBean update;
  private HashMap<String, Object> imageConfig;

  public HashMap<String, Object> getImageConfig() {
    return imageConfig;
  }

  public AppVersionBean getUpdate() {
    return update;
  }

  public void setImageConfig(HashMap<String, Object> imageConfig) {
    this.imageConfig = imageConfig;
  }

  public void setUpdate(AppVersionBean update) {
    this.update = update;
  }
}
