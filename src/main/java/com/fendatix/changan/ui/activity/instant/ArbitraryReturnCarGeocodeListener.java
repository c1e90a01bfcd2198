/*
 * Shows the return point's address on ArbitraryReturnCarActivity once a reverse-geocode lookup
 * answers. A non-null result's formatted address is stored in the activity's returnPointCode and
 * shown. A null result shows the fallback address given at construction and leaves returnPointCode
 * unchanged. Forward geocoding results are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

class ArbitraryReturnCarGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    private final ArbitraryReturnCarActivity activity;
    /**
     * Text shown when the lookup returns no result.
     */
    private final String defaultAddress;

    ArbitraryReturnCarGeocodeListener(ArbitraryReturnCarActivity activity, String defaultAddress) {
        this.activity = activity;
        this.defaultAddress = defaultAddress;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (regeocodeResult != null) {
            activity.returnPointCode = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            activity.returnPointText.setText(activity.returnPointCode);
        } else {
            activity.returnPointText.setText(defaultAddress);
        }
        // Runs on both paths, so the view is selected whether or not the lookup found an address.
        activity.returnPointText.setSelected(true);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        //ignore
    }
}
