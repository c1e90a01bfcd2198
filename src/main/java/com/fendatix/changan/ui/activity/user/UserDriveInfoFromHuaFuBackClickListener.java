/*
 * Closes UserDriveInfoFromHuaFuActivity when the left control of its custom title bar is clicked,
 * by calling finish on the held activity and doing nothing else.
 */
package com.fendatix.changan.ui.activity.user;

class UserDriveInfoFromHuaFuBackClickListener implements com.fendatix.changan.widget.CustomTitleView.CustomTitleLeftClickListener {
  final com.fendatix.changan.ui.activity.user.UserDriveInfoFromHuaFuActivity activity;

  UserDriveInfoFromHuaFuBackClickListener(UserDriveInfoFromHuaFuActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.finish(
    );
  }
}
