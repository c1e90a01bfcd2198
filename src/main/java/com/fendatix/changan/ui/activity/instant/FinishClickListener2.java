/*
 * Title-bar left-button handler for InstantForRecommendParkAddParkActivity; a click finishes that
 * activity and does nothing else.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class FinishClickListener2 implements CustomTitleView.CustomTitleLeftClickListener {
  final InstantForRecommendParkAddParkActivity activity;

  FinishClickListener2(InstantForRecommendParkAddParkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
