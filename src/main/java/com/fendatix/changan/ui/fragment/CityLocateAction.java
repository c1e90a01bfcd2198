/*
 * Handles a city name emitted by an Rx stream for CarInfoFragmentNew. If the name matches the city
 * of the fragment's current location, the empty home view is shown; otherwise the map camera moves
 * to the point given at construction.
 */
package com.fendatix.changan.ui.fragment;

import android.text.TextUtils;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

import rx.functions.Action1;

class CityLocateAction implements Action1<String> {
    private final CarInfoFragmentNew fragment;
    private final LatLng latLng;

    CityLocateAction(CarInfoFragmentNew fragment,
                     LatLng latLng) {
        this.fragment = fragment;
        this.latLng = latLng;
    }

    @Override
    public void call(String city) {
        // An empty name or a null current location goes to the camera branch, which zooms to level
        // 11.
        if (!TextUtils.isEmpty(city) && null != fragment.currentLocation && fragment.currentLocation.getCity().equals(city)) {
            fragment.displayEmptyHome();
        } else {
            // CameraUpdateFactory.newLatLngZoom  设置缩放大小
            fragment.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
        }
        // Set in both branches, so any emitted city marks the city as changed.
        fragment.cityChanged = true;
    }
}
