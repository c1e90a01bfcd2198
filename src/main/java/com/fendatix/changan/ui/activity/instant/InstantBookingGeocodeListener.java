/*
 * Reverse-geocode listener that only logs. It writes the formatted address when a result with an
 * address arrives, and the result code on every callback. Forward geocode results are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import android.util.Log;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

class InstantBookingGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final InstantBookingWaitCarActivity activity;

    InstantBookingGeocodeListener(InstantBookingWaitCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // The address is logged only when both the result and its address are non-null, while
        // rCode is logged every time.
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null)
            Log.e("formatAddress", "formatAddress:" + regeocodeResult.getRegeocodeAddress().getFormatAddress());
        Log.e("formatAddress", "rCode:" + rCode);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }
}
