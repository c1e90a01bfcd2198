/*
 * Asks IdentifyDepartActivity to show its unbind confirmation when the right control of the title
 * bar is clicked; the listener changes no state itself.
 */
package com.fendatix.changan.ui.activity.user;

class IdentifyDepartRightClickListener implements com.fendatix.changan.widget.CustomTitleView.CustomTitleRightClickListener {
  final com.fendatix.changan.ui.activity.user.IdentifyDepartActivity activity;

  IdentifyDepartRightClickListener(IdentifyDepartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.showUnbindConfirm();
  }
}
