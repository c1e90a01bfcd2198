package com.fendatix.changan.ui.fragment;

import android.util.Log;

import com.amap.api.maps.model.CameraPosition;
import com.fendatix.changan.R;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.presenter2.HomePresenter;
import com.fendatix.common.utils.android.ContextHolder;

import reactive.functions.ValueCallback;

/**
 * Runs once the city refresh for a finished camera move completes, then loads cars around that
 * camera's target.
 */
class CarInfoCameraCallback implements ValueCallback<Boolean> {
    final CarInfoCameraListener listener;
    final CameraPosition cameraPosition;

    CarInfoCameraCallback(CarInfoCameraListener listener, CameraPosition cameraPosition) {
        this.listener = listener;
        this.cameraPosition = cameraPosition;
    }

    /**
     * The Boolean result is not read; the load runs whatever its value.
     */
    @Override
    public void call(Boolean unused) {
        LongOrShortHostBean hostBean = RentLocationManager.getInstance().getHost();
        String cityName;
        // With no host, the default city name from resources is sent instead.
        if (hostBean == null) {
            cityName = ContextHolder.get().getString(R.string.home_top_title_default_city_txt);
        } else {
            cityName = hostBean.getShName();
        }

        Log.e(">>>>>", " = ScreenType> " + this.listener.fragment.screenType + "=toMileFindCar >" + this.listener.fragment.mileFindType);
        // the zoom level passed on is never below 5
        ((HomePresenter) this.listener.fragment.presenter).loadNearbyCars(this.cameraPosition.target.latitude, this.cameraPosition.target.longitude, cityName, !(this.listener.fragment.mapZoomLevel < 5.0F) ? this.listener.fragment.mapZoomLevel : 5.0F, this.listener.fragment.selectedAreaId, this.listener.fragment.filterCityCode, this.listener.fragment.filterCarModel, this.listener.fragment.filterGroupId, this.listener.fragment.filterBrand, this.listener.fragment.screenType, this.listener.fragment.mileFindType);
        // The selected area id applies to one load only. It is reset to 0 so that later camera
        // moves search without it.
        this.listener.fragment.selectedAreaId = 0L;
    }
}
