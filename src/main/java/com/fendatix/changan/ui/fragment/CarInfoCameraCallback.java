/*
 * Performs the nearby-car request for a finished camera move, reading the city, zoom, area and
 * filter settings from the fragment reached through the camera listener.
 */
package com.fendatix.changan.ui.fragment;

import android.util.Log;

import com.amap.api.maps.model.CameraPosition;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.common.utils.android.ContextHolder;

import rx.functions.Action1;

/**
 * Runs after refreshCity finishes and loads nearby cars around the camera target, using the
 * fragment's current zoom and filter fields.
 */
class CarInfoCameraCallback implements Action1<Boolean> {
    final CarInfoCameraListener listener;
    final CameraPosition cameraPosition;

    CarInfoCameraCallback(CarInfoCameraListener listener, CameraPosition cameraPosition) {
        this.listener = listener;
        this.cameraPosition = cameraPosition;
    }

    @Override
    public void call(Boolean unused) {
        // Uses the host's short name as the city, or the default-city string resource when
        // RentLocationManager has no host.
        LongOrShortHostBean hostBean = RentLocationManager.getInstance().getHost();
        String cityName;
        // The Boolean passed to call is ignored, so the nearby-car load runs whatever refreshCity
        // reports.
        if (hostBean == null) {
            cityName = ContextHolder.get().getString(R.string.home_top_title_default_city_txt);
        } else {
            cityName = hostBean.getShName();
        }

        Log.e(">>>>>", " = ScreenType> " + this.listener.fragment.filterState + "=toMileFindCar >" + this.listener.fragment.toMileFindCar);
        // the zoom level passed on is never below 5
        this.listener.fragment.presenter.loadNearbyCars(this.cameraPosition.target.latitude, this.cameraPosition.target.longitude, cityName, !(this.listener.fragment.currentZoom < 5.0F) ? this.listener.fragment.currentZoom : 5.0F, this.listener.fragment.areaId, this.listener.fragment.filterTypes, this.listener.fragment.filterModels, this.listener.fragment.filterLevel, this.listener.fragment.filterExtra, this.listener.fragment.filterState, this.listener.fragment.toMileFindCar);
        // Resets areaId right after the request, so an area id the fragment sets is sent with only
        // the next load and later loads send 0.
        this.listener.fragment.areaId = 0L;
    }
}
