/*
 * Shows or hides all of the activity's station markers when ThresholdTrigger, built with the given
 * threshold, calls its hooks. onCrossedUp makes every marker in activity.stationMarkers visible,
 * and onCrossedDown hides them.
 */
package com.fendatix.changan.ui.activity.intelligent;

import com.fendatix.changan.utils.ThresholdTrigger;
import com.fendatix.common.utils.java.CollectionUtils;

class MarkerVisibilityCallback extends ThresholdTrigger {
    final IntelligentCIPTravelStatusActivity activity;
    
    MarkerVisibilityCallback(IntelligentCIPTravelStatusActivity instance, float threshold) {
        super(threshold);
        activity = instance;
    }
    
    @Override
    protected void onCrossedUp(float threshold) {
        CollectionUtils.each(activity.stationMarkers, marker -> marker.setVisible(true));
    }
    
    @Override
    protected void onCrossedDown(float threshold) {
        CollectionUtils.each(activity.stationMarkers, marker -> marker.setVisible(false));
    }
}
