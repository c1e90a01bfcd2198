/*
 * Closes HelpForUserActivity when the left control of its custom title bar is clicked, by calling
 * finish on the activity it holds.
 */
package com.fendatix.changan.ui.activity.user;

class HelpForUserBackClickListener implements com.fendatix.changan.widget.CustomTitleView.CustomTitleLeftClickListener {
  final com.fendatix.changan.ui.activity.user.HelpForUserActivity activity;

  HelpForUserBackClickListener(HelpForUserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.finish(
    );
  }
}
