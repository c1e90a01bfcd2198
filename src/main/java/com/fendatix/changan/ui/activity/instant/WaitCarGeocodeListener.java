/*
 * Fills the pickup location texts of InstantWaitCarActivity from a reverse-geocode result. When a
 * formatted address exists, the order type and order detail decide which text views receive it and
 * whether the secondary address line shows. Forward geocode results are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.changan.api.AppConstants;

class WaitCarGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final InstantWaitCarActivity activity;

    WaitCarGeocodeListener(InstantWaitCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A null result or null address leaves all views unchanged; rCode is not checked.
        String formatAddress = regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null
                ? null : regeocodeResult.getRegeocodeAddress().getFormatAddress();
        if (formatAddress != null) {
            // Three cases are handled. modeSix with status 20 sets both texts. modeOne with car
            // point type 1 also hides the secondary address. modeOne with type 2 shows the order's
            // mark there. Any other combination leaves the views as they were.
            if (activity.orderType == AppConstants.modeSix && activity.orderDetail.getStatus() == 20) {
                activity.outletsNameText.setText(formatAddress);
                activity.navigationAddrText.setText(formatAddress);
            } else if (activity.orderType == AppConstants.modeOne && activity.orderDetail.getCarPointType() == 1) {
                activity.outletsNameText.setText(formatAddress);
                activity.navigationAddrText.setText(formatAddress);
                activity.outletsAddressText.setVisibility(View.GONE);
            } else if (activity.orderType == AppConstants.modeOne && activity.orderDetail.getCarPointType() == 2) {
                activity.outletsNameText.setText(formatAddress);
                activity.navigationAddrText.setText(formatAddress);
                // An empty or null mark hides the line instead of showing blank text.
                if (TextUtils.isEmpty(activity.orderDetail.getMark())) {
                    activity.outletsAddressText.setVisibility(View.GONE);
                } else {
                    activity.outletsAddressText.setVisibility(View.VISIBLE);
                    activity.outletsAddressText.setText(activity.orderDetail.getMark());
                }
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
