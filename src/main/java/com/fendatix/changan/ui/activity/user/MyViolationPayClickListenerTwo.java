/*
 * Forwards debounced clicks from a MyViolationPayActivity control to activity.onClick. Rapid
 * repeated taps are filtered out before doClick runs.
 */
package com.fendatix.changan.ui.activity.user;

class MyViolationPayClickListenerTwo extends butterknife.internal.DebouncingOnClickListener {
  final MyViolationPayActivity$$ViewBinder viewBinder;
  final com.fendatix.changan.ui.activity.user.MyViolationPayActivity activity;

  MyViolationPayClickListenerTwo(MyViolationPayActivity$$ViewBinder viewBinder, com.fendatix.changan.ui.activity.user.MyViolationPayActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    // Like its siblings, it hands over the clicked view so one handler can serve every bound
    // control.
    activity.onClick(
      view
    );
  }
}
