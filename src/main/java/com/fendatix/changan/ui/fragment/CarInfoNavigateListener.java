/*
 * Click listener that opens the instant-car bottom sheet on every click, routing from the
 * fragment's myLatLng, read when clicked, to the position fixed at construction and passing the
 * marker as given.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.support.MapAppNavigator;

class CarInfoNavigateListener implements View.OnClickListener {
    final CarInfoFragment123 fragment;
    final LatLng position;
    final InstantCarMarkerBean marker;
    CarInfoNavigateListener(CarInfoFragment123 fragment, LatLng position, InstantCarMarkerBean marker) {
        this.fragment = fragment;
        this.position = position;
        this.marker = marker;
    }

    @Override
    public void onClick(View view) {
        MapAppNavigator.showInstantCarBottomSheet(fragment.getContext(), fragment.myLatLng, position, marker);
    }
}
