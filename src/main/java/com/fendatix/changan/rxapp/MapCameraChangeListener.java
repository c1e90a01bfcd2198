/*
 * Reacts to the end of each AMap camera move on a DkBaseMapActivity. It stores the new zoom and
 * centre on the activity, then either re-centres the camera on that point or calls bounceMarker.
 * The choice depends on how recently the user touched the map and on whether a location refresh is
 * pending.
 */
package com.fendatix.changan.rxapp;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.api.AppConstants;

/**
 * DkBaseMapActivity 的拖动监听
 *
 */
class MapCameraChangeListener implements AMap.OnCameraChangeListener {

    final DkBaseMapActivity activity;

    MapCameraChangeListener(DkBaseMapActivity activity) {
        this.activity = activity;
    }

    /**
     * 当移动地图完毕后被调用
     *
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        //============== 缩放基准改变 ===============
        if (activity.zoomLevel != 0 && cameraPosition.zoom != activity.zoomLevel) {
            // This is skipped while zoomLevel is still 0. After that, any zoom change records the
            // new level and sets pendingLocation, which forces the bounceMarker branch below.
            activity.zoomLevel = cameraPosition.zoom;
            activity.pendingLocation = true;
        }

        activity.centerLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);

        // The camera re-centres only within AppConstants.maxRecordDuration of the last touch, and
        // only when no location refresh is pending.
        if (System.currentTimeMillis() - activity.lastTouchTime < AppConstants.maxRecordDuration && !activity.pendingLocation) {
            activity.aMap.animateCamera(CameraUpdateFactory.changeLatLng(activity.centerLatLng));
        }else {
            activity.bounceMarker();
        }

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

}
