/*
 * Runnable that, when run, publishes the bean's latitude and longitude as an AMap LatLng event
 * through EventBusHelper for subscribers to receive.
 */
package com.fendatix.changan.ui.activity;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.common.support.EventBusHelper;

class LocationPostRunnable implements Runnable {
  final HomeActivity activity;
  final LongOrShortHostBean bean;

  LocationPostRunnable(HomeActivity activity, LongOrShortHostBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public void run() {
    EventBusHelper.post(new LatLng(bean.getLat(), bean.getLon()));
  }
}
