/*
 * Reacts to map camera moves on CarInfoFragmentNew: while moving it collapses the bottom sheet,
 * and when a move ends it records the new zoom and target, then asks RentLocationManager to
 * refresh the city, with a CarInfoCameraCallback continuing to the car load.
 */
package com.fendatix.changan.ui.fragment;

import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.fendatix.changan.config.RentLocationManager;

class CarInfoCameraListener implements AMap.OnCameraChangeListener {
    final CarInfoFragmentNew fragment;

    CarInfoCameraListener(CarInfoFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        // Any in-progress frame with zoom below 13 collapses the sheet, so zooming out past 13
        // hides it.
        if (position.zoom < 13.0F) {
            this.fragment.collapseBottomSheet();
        }

    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        Log.e("result", "onCameraChangeFinish==> " + position.zoom);
        // Until the fragment has a current location, finished moves update nothing and trigger no
        // load.
        if (this.fragment.currentLocation == null) {
            return;
        }
        // lastZoom must be copied before currentZoom is overwritten, so refreshCity gets both
        // values, for example 12 then 15.
        this.fragment.lastZoom = this.fragment.currentZoom;
        this.fragment.currentZoom = position.zoom;
        // lastSearchPoint is static, so the latest target is shared across all instances of the
        // fragment.
        CarInfoFragmentNew.lastSearchPoint = new LatLonPoint(position.target.latitude, position.target.longitude);
        this.fragment.targetLatLng = new LatLng(position.target.latitude, position.target.longitude);
        RentLocationManager.getInstance().refreshCity(position.target, this.fragment.lastZoom, this.fragment.currentZoom, new CarInfoCameraCallback(this, position));
    }
}
