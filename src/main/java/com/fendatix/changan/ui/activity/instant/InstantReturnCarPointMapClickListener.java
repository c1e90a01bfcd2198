/*
 * Map click handler that dismisses the activity's info dialog on any tap on the map, whatever the
 * tapped coordinates. getInfoDialog must return a non-null dialog here.
 */
package com.fendatix.changan.ui.activity.instant;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class InstantReturnCarPointMapClickListener implements AMap.OnMapClickListener {
    final InstantReturnCarPointActivity activity;

    InstantReturnCarPointMapClickListener(InstantReturnCarPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        this.activity.getInfoDialog().dismiss();
    }
}
