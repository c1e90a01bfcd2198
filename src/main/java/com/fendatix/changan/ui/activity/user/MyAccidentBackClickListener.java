/*
 * Back-button handler for the short title bar that closes the accident and violation screen it was
 * built with.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomSmallHeightTitleView;

class MyAccidentBackClickListener implements CustomSmallHeightTitleView.OnBackClickListener {
  final MyAccidentAndViolateActivity activity;


  MyAccidentBackClickListener(MyAccidentAndViolateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
