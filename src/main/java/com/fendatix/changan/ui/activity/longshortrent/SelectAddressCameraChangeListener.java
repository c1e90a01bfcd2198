/*
 * Reacts when the map camera stops moving. It records zoom changes, then either recentres on the
 * user's location or reverse-geocodes the new map centre. The state it reads and writes (mapZoom,
 * cameraAnimating, followLocation, lastTouchTime) belongs to
 * SelectAddressFromMapInLimitingActivity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

class SelectAddressCameraChangeListener implements AMap.OnCameraChangeListener {
    private final SelectAddressFromMapInLimitingActivity activity;

    SelectAddressCameraChangeListener(SelectAddressFromMapInLimitingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A mapZoom of zero counts as unset and is left alone. A real zoom change marks the move
        // as animated, so the touch check below will not recentre.
        if (activity.mapZoom != 0f && cameraPosition.zoom != activity.mapZoom) {
            activity.mapZoom = cameraPosition.zoom;
            activity.cameraAnimating = true;

        }

        // A false followLocation skips exactly one camera change and turns tracking back on for
        // the next one.
        if (!activity.followLocation) {
            activity.followLocation = true;
            return;
        }
        long now = System.currentTimeMillis();
        //如果当前时间距离触摸屏幕的时间间隔不超过200ms,而且上次视角变化不是因为动画引起的则继续追踪
        if (now - activity.lastTouchTime < 200L && !activity.cameraAnimating) {
            activity.moveToCurrentLocation();
        } else {
            // The centre is stored both as a LatLonPoint and as a LatLng. The reverse-geocode
            // lookup uses a radius of 200 and runs asynchronously, so this method returns before
            // any address arrives.
            activity.searchedPoint = new LatLonPoint(cameraPosition.target.latitude,
                    cameraPosition.target.longitude);
            activity.currentLatLng =
                    new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
            RegeocodeQuery query =
                    new RegeocodeQuery(activity.searchedPoint, 200f, GeocodeSearch.AMAP);
            activity.geocodeSearch.getFromLocationAsyn(query);

        }

    }
}
