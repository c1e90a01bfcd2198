/*
 * Closes MyAccidentDetailActivity when the left button of its CustomTitleView is clicked, by
 * calling finish on the activity given to the constructor.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class MyAccidentDetailBackListener implements CustomTitleView
    .CustomTitleLeftClickListener {
  private final MyAccidentDetailActivity activity;

  MyAccidentDetailBackListener(MyAccidentDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
