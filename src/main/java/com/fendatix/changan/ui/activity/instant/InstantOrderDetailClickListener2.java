/*
 * Passes clicks on its bound view to the order detail activity's onViewClicked, once the
 * debouncing base class has filtered out clicks that arrive before its last re-enable ran.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderDetailClickListener2 extends DebouncingOnClickListener {
  final InstantOrderDetailActivity$$ViewBinder binder;
  final InstantOrderDetailActivity activity;

  InstantOrderDetailClickListener2(InstantOrderDetailActivity$$ViewBinder binder, InstantOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view
    );
  }
}
