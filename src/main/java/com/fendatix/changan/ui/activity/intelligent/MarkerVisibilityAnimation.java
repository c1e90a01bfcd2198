/*
 * Shows every marker in the activity's pointMarkers when the tracked value crosses the
 * constructor's threshold upward and hides them all when it crosses downward; ThresholdTrigger
 * decides when each hook runs.
 */
package com.fendatix.changan.ui.activity.intelligent;

import com.fendatix.changan.utils.ThresholdTrigger;
import com.fendatix.common.utils.java.CollectionUtils;

class MarkerVisibilityAnimation extends ThresholdTrigger {
  final IntelligentTravelStatusActivity activity;

  MarkerVisibilityAnimation(IntelligentTravelStatusActivity activity, float threshold) {
    super(threshold);
    this.activity = activity;
  }

  @Override
  protected void onCrossedUp(float lastValue) {
    CollectionUtils.each(activity.pointMarkers, marker -> marker.setVisible(true));
  }

  @Override
  protected void onCrossedDown(float lastValue) {
    CollectionUtils.each(activity.pointMarkers, marker -> marker.setVisible(false));
  }

}
