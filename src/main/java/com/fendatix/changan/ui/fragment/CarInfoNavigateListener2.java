/*
 * Click listener that opens the map-app navigation bottom sheet toward a car marker. The target
 * point and marker bean are fixed at construction, but the fragment's myLatLng is read at click
 * time, so the latest known position is used.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.support.MapAppNavigator;

class CarInfoNavigateListener2 implements View.OnClickListener {
    final CarInfoFragmentNew fragment;
    final LatLng latLng;
    final InstantCarMarkerBean bean;

    CarInfoNavigateListener2(CarInfoFragmentNew fragment, LatLng latLng, InstantCarMarkerBean bean) {
        this.fragment = fragment;
        this.latLng = latLng;
        this.bean = bean;
    }

    public void onClick(View view) {
        MapAppNavigator.showInstantCarBottomSheet(this.fragment.getContext(), this.fragment.myLatLng, this.latLng, this.bean);
    }
}
