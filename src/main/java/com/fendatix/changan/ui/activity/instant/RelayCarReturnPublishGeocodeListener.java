/*
 * Fills in the return location on RelayCarReturnPublishActivity once a reverse-geocode lookup
 * answers. A non-null result's formatted address is stored in the activity's carPointType and
 * shown in the return location view. A null result shows the fallback address given at
 * construction and leaves carPointType unchanged. Forward geocoding results are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

class RelayCarReturnPublishGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    private final RelayCarReturnPublishActivity activity;
    /**
     * Text shown when the lookup returns no result.
     */
    private final String defaultAddress;

    RelayCarReturnPublishGeocodeListener(RelayCarReturnPublishActivity activity, String defaultAddress) {
        this.activity = activity;
        this.defaultAddress = defaultAddress;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (regeocodeResult != null) {
            activity.carPointType = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            activity.returnLocationView.setText(activity.carPointType);
        } else {
            activity.returnLocationView.setText(defaultAddress);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        //ignore
    }
}
