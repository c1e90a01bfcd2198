/*
 * ThresholdTrigger subclass, built with a threshold, that ties its two crossing callbacks to the
 * fragment's overlay markers: crossing up shows them, crossing down hides them, and the moved
 * amount is not read.
 */
package com.fendatix.changan.ui.fragment;

import com.fendatix.changan.utils.ThresholdTrigger;

class IntelligentTravelSwipeListener extends ThresholdTrigger{
    final IntelligentTravelFragment  fragment;

    IntelligentTravelSwipeListener(IntelligentTravelFragment fragment, float threshold) {
        super(threshold);
        this.fragment = fragment;
    }

    @Override
    protected void onCrossedUp(float moved) {
        fragment.overlayManager.setMarkersVisible(true);
    }

    @Override
    protected void onCrossedDown(float moved) {
        fragment.overlayManager.setMarkersVisible(false);
    }
}
