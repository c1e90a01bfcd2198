/*
 * Runs when the picker map's camera stops moving. It tracks zoom changes, consumes one event while
 * shouldMoveCamera is false, and snaps back after a quick touch. Otherwise it reverse-geocodes the
 * new center and loads area data when none is held.
 */
package com.fendatix.changan.ui.activity.instant;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

class LocationCameraChangeListener implements AMap.OnCameraChangeListener {
    private final LocationPickerActivity activity;

    LocationCameraChangeListener(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A zoom change is recorded only once zoomLevel is nonzero. It also sets isLocating, which
        // turns off the quick-touch snap-back below.
        if (activity.zoomLevel != 0 && cameraPosition.zoom != activity.zoomLevel) {
            activity.zoomLevel = cameraPosition.zoom;
            activity.isLocating = true;
        }
        // While shouldMoveCamera is false, this event is swallowed and the flag is reset, so only
        // the next camera stop is processed.
        if (!activity.shouldMoveCamera) {
            activity.shouldMoveCamera = true;
        } else {
            // A touch under 200 ms ago, with isLocating false, moves the camera back to the
            // initial location instead of geocoding.
            if (System.currentTimeMillis() - activity.lastTouchTime < 200 && !activity.isLocating) {
                activity.moveCameraToInitLocation();
            } else {
                LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                activity.lastLocation = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // Searches within a 200 meter radius using the AutoNavi coordinate type, and
                // results arrive through the geocodeSearch listener.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
                activity.geocodeSearch.getFromLocationAsyn(query);
                // 所在区域为空时，查询区域信息
                if(activity.areaPolygonBeans.isEmpty()) {
                    activity.requestRegeocodeAt(cameraPosition.target);
                }
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }
}
