/*
 * Forwards debounced clicks from a UserDriveInfoFromHuaFuActivity control to activity.onClick;
 * rapid repeat taps are dropped before doClick runs.
 */
package com.fendatix.changan.ui.activity.user;

class UserDriveInfoFromHuaFuClickListenerTwo extends butterknife.internal.DebouncingOnClickListener {
  final UserDriveInfoFromHuaFuActivity$$ViewBinder viewBinder;
  final com.fendatix.changan.ui.activity.user.UserDriveInfoFromHuaFuActivity activity;

  UserDriveInfoFromHuaFuClickListenerTwo(UserDriveInfoFromHuaFuActivity$$ViewBinder viewBinder, com.fendatix.changan.ui.activity.user.UserDriveInfoFromHuaFuActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    // Like its siblings, it hands over the clicked view so one handler can serve all three bound
    // controls.
    activity.onClick(
      view
    );
  }
}
