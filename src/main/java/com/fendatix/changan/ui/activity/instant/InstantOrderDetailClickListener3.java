/*
 * Debounced click handler that sends its view to InstantOrderDetailActivity.onClick rather than
 * onViewClicked, so any change to what this click does belongs in onClick.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderDetailClickListener3 extends DebouncingOnClickListener {
  final InstantOrderDetailActivity$$ViewBinder binder;
  final InstantOrderDetailActivity activity;

  InstantOrderDetailClickListener3(InstantOrderDetailActivity$$ViewBinder binder, InstantOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view
    );
  }
}
