/*
 * Closes ActiveForUserCenterActivity when the left control of the custom title bar is clicked, by
 * calling finish on the activity it holds.
 */
package com.fendatix.changan.ui.activity.user;

class ActiveForUserCenterBackClickListener implements com.fendatix.changan.widget.CustomTitleView.CustomTitleLeftClickListener {
  final com.fendatix.changan.ui.activity.user.ActiveForUserCenterActivity activity;

  ActiveForUserCenterBackClickListener(ActiveForUserCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.finish(
    );
  }
}
