/*
 * ButterKnife debounced click listener for a HomeActivity view; a quick repeat tap is dropped
 * before doClick runs.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListenerThree extends DebouncingOnClickListener {
  final HomeActivity$$ViewBinder binder;
  final HomeActivity activity;

  HomeClickListenerThree(HomeActivity$$ViewBinder binder, HomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Hands the clicked view to HomeActivity.onClick, which tells views apart by the view passed.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
