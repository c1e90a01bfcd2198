/*
 * Handles a tap on the map in the car-info fragment: it collapses the bottom sheet, shows the
 * one-key button and the search bar, and may deselect the selected marker.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.user.HolidayIconCache;

class MapClickListener implements AMap.OnMapClickListener {
    final CarInfoFragmentNew fragment;

    MapClickListener(CarInfoFragmentNew fragment) {
        this.fragment = fragment;
    }

    public void onMapClick(LatLng latLng) {
        this.fragment.collapseBottomSheet();
        // The one-key button reappears on any map tap.
        this.fragment.oneKeyButton.setVisibility(View.VISIBLE);
        this.fragment.showSearchBar();
        // The selected marker is only deselected when no holiday icon is cached and a marker is
        // selected.
        if(this.fragment.selectedMarker != null && HolidayIconCache.getInstance().getIcon() == null) {
            this.fragment.setMarkerSelected(this.fragment.selectedMarker, false);
        }

    }
}
