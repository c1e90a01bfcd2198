/*
 * Once the map has loaded, moves the camera to zoom 14 over the saved user position, if there is
 * one.
 */
package com.fendatix.changan.ui.fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.fendatix.common.utils.java.PreferenceUtils;

class CarInfoMapLoadedListener implements AMap.OnMapLoadedListener {
    final CarInfoFragmentNew fragment;

    CarInfoMapLoadedListener(CarInfoFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        LatLng userLatLng = PreferenceUtils.getObject(this.fragment.getRxContext(), "userLatLng", LatLng.class);
        // A missing saved point, or one with latitude or longitude exactly 0, counts as no saved
        // location.
        if (userLatLng != null && userLatLng.latitude != 0.0D && userLatLng.longitude != 0.0D) {
            this.fragment.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 14.0F));
        } else {
            // no saved location: fall back to a fixed default position
            this.fragment.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.563761D, 106.550464D), 14.0F));
        }

    }
}
