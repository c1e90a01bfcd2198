/*
 * Reacts to map camera movement in InstantCarUsingActivity. While the camera moves, it redraws the
 * selected outlet marker as unselected. When movement ends, it asks the presenter for parking dots
 * around the new map center.
 */
package com.fendatix.changan.ui.activity.instant;

import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.user.HolidayIconCache;

class InstantCarUsingCameraListener implements AMap.OnCameraChangeListener {
    final InstantCarUsingActivity activity;

    InstantCarUsingCameraListener(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The redraw is skipped when a holiday icon is cached or no outlet marker is selected.
        if (activity.selectedOutletMarker != null && HolidayIconCache.getInstance().getIcon() == null) {
            activity.updateMarkerIcon((InstantCarMarkerBean) activity.selectedOutletMarker.getObject(), activity.selectedOutletMarker, false);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.e("InstantCarUsingActivity", "   returnCarPkId"+activity.returnCarPkId  +"]  returnCarLon[" + activity.outletLon + "]   returnCarLat[" + activity.outletLat);
        // A fetch needs both target coordinates to be nonzero and the move not to come from a
        // locate request. A returnCarPkId of 0 falls back to the order's take parking id.
        if (cameraPosition.target.longitude != 0 && cameraPosition.target.latitude != 0 && !activity.isLocateRequested)
            activity.presenter.fetchParkingDot(activity.returnCarPkId == 0 ? activity.orderDetail.getTakePklId() : activity.returnCarPkId, cameraPosition.target.longitude, cameraPosition.target.latitude);
        // The flag suppresses exactly one fetch: the first camera finish after a locate request
        // clears it.
        if (activity.isLocateRequested)
            activity.isLocateRequested = false;
    }
}
