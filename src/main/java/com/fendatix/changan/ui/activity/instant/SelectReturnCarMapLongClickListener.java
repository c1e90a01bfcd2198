/*
 * Takes a long-pressed map point as the chosen return location and starts reverse geocoding it.
 */
package com.fendatix.changan.ui.activity.instant;

import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

class SelectReturnCarMapLongClickListener implements AMap.OnMapLongClickListener {
  final SelectReturnCarLetFromMapActivity activity;

  SelectReturnCarMapLongClickListener(SelectReturnCarLetFromMapActivity selectReturnCarLetFromMapActivity) {
    this.activity = selectReturnCarLetFromMapActivity;
  }

  @Override
  public void onMapLongClick(LatLng latLng) {
    // Flag on the activity marking a map pick, set before the geocode query starts.
    this.activity.isMapDragPending = true;
    this.activity.returnPoiPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
    // The point is kept in both AMap types: a LatLonPoint for the search service and a LatLng for
    // the map.
    this.activity.currentLatLng = new LatLng(latLng.latitude, latLng.longitude);
    Log.e("中心坐标", this.activity.returnPoiPoint.getLatitude() + "," + this.activity.returnPoiPoint.getLongitude());
    // The reverse geocode runs asynchronously within a 200 meter radius in AMap's "autonavi"
    // coordinate type, and its result goes to geocodeSearch's listener rather than this method.
    this.activity.geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(this.activity.returnPoiPoint, 200.0f, "autonavi"));
  }
}
