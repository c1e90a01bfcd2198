/*
 * Camera-animation callback that sets the activity back as the map's camera-change listener,
 * whether the animation finishes or is cancelled, so either outcome restores it.
 */
package com.fendatix.changan.ui.activity.order;

import com.amap.api.maps.AMap;

class SelectAddressCameraCallback implements AMap.CancelableCallback {
  private final SelectAddressFromMapActivity activity;

  SelectAddressCameraCallback(SelectAddressFromMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    activity.aMap.setOnCameraChangeListener(activity);
  }

  @Override
  public void onCancel() {
    activity.aMap.setOnCameraChangeListener(activity);
  }
}
