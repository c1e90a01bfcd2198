/*
 * Applies a new review filter: the checked radio button's id is stored as lastReviewId first, and
 * only then does loadData(false) reload the evaluations.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.widget.RadioGroup;

class EvaluateFilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final AllTestCarEvaluateActivity activity;

  EvaluateFilterCheckedListener(AllTestCarEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    activity.lastReviewId = checkedId;
    activity.loadData(false);
  }
}
