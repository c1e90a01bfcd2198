package com.fendatix.changan.ui.activity.order;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Fills the destination's address in on the route map once its reverse geocode comes back; a
 * failed lookup (code other than 1000) leaves the address empty.
 */
class GeocodeResultListener implements GeocodeSearch.OnGeocodeSearchListener {
    private final RouteMapEntryActivity activity;

    GeocodeResultListener(RouteMapEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int code) {
        if (code == 1000 && result != null && result.getRegeocodeAddress() != null) {
            activity.mTvMapCsoAddr.setText(result.getRegeocodeAddress().getFormatAddress());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int code) {
    }
}
