/*
 * Reacts to camera movement on CarInfoFragment123's AMap map. While the camera moves below zoom 13
 * the bottom sheet is hidden. When a move finishes, the previous zoom goes into searchRadius, the
 * new zoom and centre are stored, and both values go to RentLocationManager to update the city. A
 * one-key car request deferred through pendingOneKeyRefresh is sent once the camera settles.
 */
package com.fendatix.changan.ui.fragment;

import android.support.design.widget.BottomSheetBehavior;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.fendatix.changan.config.RentLocationManager;

class CarInfoCameraChangeListener implements AMap.OnCameraChangeListener {
  final CarInfoFragment123 fragment;

  CarInfoCameraChangeListener(CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCameraChange(CameraPosition position) {
    // On every camera move below zoom 13, the bottom sheet is hidden.
    if (position.zoom < 13) {
      fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
  }

  @Override
  public void onCameraChangeFinish(CameraPosition position) {
    // Must run before mapZoom is overwritten, because searchRadius takes the zoom of the previous
    // finished move; zooming from 14 to 16 leaves searchRadius 14 and mapZoom 16.
    fragment.searchRadius = fragment.mapZoom;
    fragment.mapZoom = position.zoom;
    // searchPoint is static, so every CarInfoFragment123 instance shares this value.
    CarInfoFragment123.searchPoint = new LatLonPoint(position.target.latitude, position.target.longitude);
    fragment.targetLatLng = new LatLng(position.target.latitude, position.target.longitude);
    RentLocationManager.getInstance().updateCityFromLocation(position.target, fragment.searchRadius, fragment.mapZoom);
    if (fragment.pendingOneKeyRefresh) {
      LatLng latLng = RentLocationManager.getInstance().getLocation();
      // The request uses RentLocationManager's location rather than the camera target just stored,
      // and clearing the flag afterwards makes it go out once each time the flag is set.
      fragment.presenter.oneKeyCar(latLng.latitude, latLng.longitude);
      fragment.pendingOneKeyRefresh = false;
    }
  }
}
