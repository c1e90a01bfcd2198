/*
 * Feeds the map camera's zoom level into the activity's cameraHelper. It does this both while the
 * camera is still moving and once more when the move finishes, so the helper follows the zoom
 * continuously.
 */
package com.fendatix.changan.ui.activity.intelligent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class CameraZoomListener implements AMap.OnCameraChangeListener {
    final IntelligentCIPTravelStatusActivity activity;
    
    CameraZoomListener(IntelligentCIPTravelStatusActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCameraChange(CameraPosition position) {
        activity.cameraHelper.update(position.zoom);
    }
    
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        activity.cameraHelper.update(position.zoom);
    }
}
