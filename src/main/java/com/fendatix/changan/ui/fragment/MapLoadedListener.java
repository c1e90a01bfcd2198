/*
 * Adds the center marker to the fragment once the map reports that it has loaded.
 */
package com.fendatix.changan.ui.fragment;

import com.amap.api.maps.AMap;

class MapLoadedListener implements AMap.OnMapLoadedListener {
    final CarInfoFragment123 fragment;

    MapLoadedListener(CarInfoFragment123 fragment) {
        this.fragment = fragment;
    }

    public void onMapLoaded() {
        this.fragment.addCenterMarker();
    }
}
