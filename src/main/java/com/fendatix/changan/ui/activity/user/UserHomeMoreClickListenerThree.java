/*
 * Relays a debounced tap on a UserHomeMoreActivity control to the activity's shared onClick, in
 * the same way as its two siblings.
 */
package com.fendatix.changan.ui.activity.user;

class UserHomeMoreClickListenerThree extends butterknife.internal.DebouncingOnClickListener {
  final UserHomeMoreActivity$$ViewBinder viewBinder;
  final com.fendatix.changan.ui.activity.user.UserHomeMoreActivity activity;

  UserHomeMoreClickListenerThree(UserHomeMoreActivity$$ViewBinder viewBinder, com.fendatix.changan.ui.activity.user.UserHomeMoreActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(android.view.View view) {
    // The view is forwarded unchanged, so the shared handler can tell which control was tapped.
    activity.onClick(
      view
    );
  }
}
