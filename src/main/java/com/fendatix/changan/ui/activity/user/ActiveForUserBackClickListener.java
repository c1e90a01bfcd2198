/*
 * Forwards a tap on the back control to ActiveForUserActivity.goBack; because it extends
 * ButterKnife's DebouncingOnClickListener, doClick runs only after rapid repeated taps have been
 * filtered out.
 */
package com.fendatix.changan.ui.activity.user;

class ActiveForUserBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  final ActiveForUserActivity$$ViewBinder viewBinder;
  final com.fendatix.changan.ui.activity.user.ActiveForUserActivity activity;

  ActiveForUserBackClickListener(ActiveForUserActivity$$ViewBinder viewBinder, com.fendatix.changan.ui.activity.user.ActiveForUserActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    activity.goBack(
    );
  }
}
