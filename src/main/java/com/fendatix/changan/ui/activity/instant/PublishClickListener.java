/*
 * Forwards each debounced click to RelayCarPublishActivity.onPublishClick, passing the clicked
 * view through; the butterknife base class decides which clicks get through.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishClickListener extends DebouncingOnClickListener {
  private final RelayCarPublishActivity$$ViewBinder binder;
  private final RelayCarPublishActivity activity;

  PublishClickListener(
      RelayCarPublishActivity$$ViewBinder binder, RelayCarPublishActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onPublishClick(view);
  }
}
