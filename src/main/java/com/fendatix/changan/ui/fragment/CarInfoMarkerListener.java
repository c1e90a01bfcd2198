/*
 * Click listener that opens a navigation bottom sheet from the fragment's myLatLng, read at click
 * time, to a fixed position. Relay-car markers get showBottomSheet without the marker; any other
 * marker, or a null one, gets showInstantCarBottomSheet with the marker passed on.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.support.MapAppNavigator;

class CarInfoMarkerListener implements View.OnClickListener {
    final CarInfoFragment123 fragment;
    final InstantCarMarkerBean marker;
    final LatLng position;
    CarInfoMarkerListener(CarInfoFragment123 fragment, InstantCarMarkerBean marker, LatLng position) {
        this.fragment = fragment;
        this.marker = marker;
        this.position = position;
    }

    @Override
    public void onClick(View view){
        // The null check runs before getMarkerType, so a null marker goes to the else branch.
        if(marker!=null&&marker.getMarkerType().equals("MARKER_RELAY_CAR")){
            MapAppNavigator.showBottomSheet(fragment.getContext(), fragment.myLatLng, position);
        }else {
            MapAppNavigator.showInstantCarBottomSheet(fragment.getContext(), fragment.myLatLng, position, marker);
        }
    }
}
