/*
 * Stacks a new MyViolationListActivity, built by createHistoryIntent(true), on top of the current
 * list when the right control of the title bar is clicked.
 */
package com.fendatix.changan.ui.activity.user;

class MyViolationListRightClickListener implements com.fendatix.changan.widget.CustomTitleView.CustomTitleRightClickListener {
  final com.fendatix.changan.ui.activity.user.MyViolationListActivity activity;

  MyViolationListRightClickListener(MyViolationListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.startActivity(MyViolationListActivity.createHistoryIntent(true));
  }
}
