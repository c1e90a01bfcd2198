/*
 * Reverse-geocode listener that writes the formatted address into the activity's mTvMapCsoAddr;
 * forward geocoding results are ignored.
 */
package com.fendatix.changan.ui.activity.order;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Fills the route screen's address line with the address found for the destination point, when
 * the caller passed none.
 */
class GeocodeResultListener implements GeocodeSearch.OnGeocodeSearchListener {
    final RouteMapEntryActivity activity;

    GeocodeResultListener(RouteMapEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Both the result and its address are checked, so a failed search leaves the text
        // unchanged; the result code i is not read.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            activity.mTvMapCsoAddr.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }
}
