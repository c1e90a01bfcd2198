/*
 * Once the map reports that it has finished loading, asks the activity to load car points, so the
 * points are fetched only after the map is ready.
 */
package com.fendatix.changan.ui.activity.instant;

import com.amap.api.maps.AMap;

class InstantReturnCarPointMapLoadedListener implements AMap.OnMapLoadedListener {
    final InstantReturnCarPointActivity activity;

    InstantReturnCarPointMapLoadedListener(InstantReturnCarPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        this.activity.loadCarPoint();
    }
}
