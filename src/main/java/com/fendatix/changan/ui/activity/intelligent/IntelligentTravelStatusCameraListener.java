/*
 * Feeds the map's zoom level into the activity's markerZoomTrigger both while the camera moves and
 * when it stops, so the trigger sees zoom changes during a pinch as well as the final level.
 */
package com.fendatix.changan.ui.activity.intelligent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class IntelligentTravelStatusCameraListener implements AMap.OnCameraChangeListener {
  final IntelligentTravelStatusActivity activity;

  IntelligentTravelStatusCameraListener(IntelligentTravelStatusActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCameraChange(CameraPosition cameraPosition) {
    activity.markerZoomTrigger.update(cameraPosition.zoom);
  }

  @Override
  public void onCameraChangeFinish(CameraPosition cameraPosition) {
    activity.markerZoomTrigger.update(cameraPosition.zoom);
  }
}
