/*
 * Handles map movement in SelectReturnCarLetFromMapActivity. Any camera move clears the chosen
 * return outlet id when a selection exists, hides the outlet address panel and redraws the
 * selected marker as unselected. When movement stops, the activity's mapDotType decides which
 * presenter request loads data for the new map center.
 */
package com.fendatix.changan.ui.activity.instant;

import android.util.Log;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.fendatix.changan.bean.InstantOutLetsBean;
import com.fendatix.changan.user.HolidayIconCache;

class SelectReturnCarCameraListener implements AMap.OnCameraChangeListener {
    final SelectReturnCarLetFromMapActivity activity;

    SelectReturnCarCameraListener(SelectReturnCarLetFromMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (activity.hasSelection) {
            activity.returnLetId = 0;
        }
        activity.linearAddressForLet.setVisibility(View.GONE);
        if (activity.selectedMarker != null && HolidayIconCache.getInstance().getIcon() == null) {
            // The marker title must hold at least six comma-separated fields, and the sixth is
            // passed to updateMarkerIcon. The redraw is skipped when a holiday icon is cached.
            activity.updateMarkerIcon((InstantOutLetsBean) activity.selectedMarker.getObject(), activity.selectedMarker.getTitle().split(",")[5], activity.selectedMarker, false);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Type 1 sends the parking search with the activity's filter fields and screenType. Type 2
        // requests a parking path from takeLetId. Any other value sends nothing.
        switch (activity.mapDotType) {
            case 1:
                Log.e("SelectReturnCar", "   onCameraChangeFinish    hostId[" + activity.hostId + "] longitude[" + cameraPosition.target.longitude + "] latitude[" + cameraPosition.target.latitude + "]    [" + activity.screenType);
                activity.presenter.submitCarParkingRequest(cameraPosition.target.longitude, cameraPosition.target.latitude, activity.hostId, activity.cscmPower, activity.cscmSeatS, activity.cssEndurance, activity.cscmId, activity.screenType);
                break;
            case 2:
                activity.presenter.requestParkingPath(activity.takeLetId, cameraPosition.target.longitude, cameraPosition.target.latitude);
                break;
        }
    }
}
