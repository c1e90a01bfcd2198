/*
 * Forwards each click that passes ButterKnife's debouncing to
 * RelayCarPublishActivity.attemptCancel; doClick reads only the activity, not the stored binder.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelayCarPublishClickListener extends DebouncingOnClickListener {
  final RelayCarPublishActivity$$ViewBinder binder;

  final RelayCarPublishActivity activity;

  RelayCarPublishClickListener(RelayCarPublishActivity$$ViewBinder binder,
      RelayCarPublishActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.attemptCancel(view);
  }
}
