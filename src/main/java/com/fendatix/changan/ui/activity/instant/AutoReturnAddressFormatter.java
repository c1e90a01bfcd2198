/*
 * Maps each incoming string, which it ignores, to the formatted address of the activity's latest
 * reverse-geocode result, or to an empty string when no address is available yet.
 */
package com.fendatix.changan.ui.activity.instant;

import com.amap.api.services.geocoder.RegeocodeAddress;

import rx.functions.Func1;

class AutoReturnAddressFormatter implements Func1<String, String> {
    final AutoReturnTakePhotoActivity activity;

    AutoReturnAddressFormatter(AutoReturnTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call(String time) {
        RegeocodeAddress regeocodeAddress = this.activity.lifecycleHelper.fetchRegeocodeAddress();
        return regeocodeAddress == null ? "" : regeocodeAddress.getFormatAddress();
    }
}
