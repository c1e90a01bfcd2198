/*
 * Title-bar left-button handler that finishes InstantParkDetailActivity, closing the screen
 * whichever view was passed.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InstantParkDetailCloseListener implements CustomTitleView.CustomTitleLeftClickListener {
  final InstantParkDetailActivity activity;

  InstantParkDetailCloseListener(InstantParkDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
