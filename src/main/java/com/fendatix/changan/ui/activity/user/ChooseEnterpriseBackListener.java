/*
 * Closes the ChooseEnterPrise screen when the back button of its CustomSmallHeightTitleView is
 * pressed, by calling finish on the activity given to the constructor.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomSmallHeightTitleView;

class ChooseEnterpriseBackListener implements CustomSmallHeightTitleView
    .OnBackClickListener {
  private final ChooseEnterPrise activity;

  ChooseEnterpriseBackListener(ChooseEnterPrise activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
