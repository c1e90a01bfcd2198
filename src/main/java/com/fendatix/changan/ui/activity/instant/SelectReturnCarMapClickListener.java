/*
 * Resets the selection when the map in SelectReturnCarLetFromMapActivity is tapped. The return
 * outlet id drops to 0 if a selection exists, the address panel hides, and the selected marker is
 * redrawn unselected, the same steps the camera-move handler takes.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.bean.InstantOutLetsBean;
import com.fendatix.changan.user.HolidayIconCache;

class SelectReturnCarMapClickListener implements AMap.OnMapClickListener {
    final SelectReturnCarLetFromMapActivity activity;

    SelectReturnCarMapClickListener(SelectReturnCarLetFromMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (activity.hasSelection) {
            activity.returnLetId = 0;
        }
        activity.linearAddressForLet.setVisibility(View.GONE);
        if (activity.selectedMarker != null && HolidayIconCache.getInstance().getIcon() == null) {
            // Needs a title with at least six comma-separated fields, whose sixth field is passed
            // on.
            activity.updateMarkerIcon((InstantOutLetsBean) activity.selectedMarker.getObject(), activity.selectedMarker.getTitle().split(",")[5], activity.selectedMarker, false);
        }
    }
}
