/*
 * Rx mapping function that turns a map coordinate into a city name by reverse geocoding it with
 * the AMap geocoder held by RentLocationManager. The result comes back directly from the call, so
 * the work runs on the thread of the Rx step that calls it.
 */
package com.fendatix.changan.ui.fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.fendatix.changan.config.RentLocationManager;

import rx.functions.Func1;

class LatLngToCityFunc implements Func1<LatLng, String> {
    final CarInfoFragmentNew fragment;

    LatLngToCityFunc(CarInfoFragmentNew carInfoFragmentNew) {
        this.fragment = carInfoFragmentNew;
    }

    @Override
    public String call(LatLng latLng) {
        // Fallback value, returned only when the geocoder throws AMapException.
        String city = "";
        try {
            // The query point is built from the latitude and longitude of latLng. Only
            // AMapException is caught, so any other exception goes on into the Rx stream as an
            // error.
            return RentLocationManager.getInstance().getGeocodeSearch().getFromLocation(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 0.0f, "")).getCity();
        } catch (AMapException e) {
            e.printStackTrace();
            return city;
        }
    }
}
