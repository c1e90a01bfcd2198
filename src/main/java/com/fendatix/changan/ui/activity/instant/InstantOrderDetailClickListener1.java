/*
 * Debounced click handler that forwards the tapped view to
 * InstantOrderDetailActivity.onViewClicked. The ButterKnife base class ignores repeat clicks until
 * its posted re-enable runs on the main thread.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderDetailClickListener1 extends DebouncingOnClickListener {
  final InstantOrderDetailActivity$$ViewBinder binder;
  final InstantOrderDetailActivity activity;

  InstantOrderDetailClickListener1(InstantOrderDetailActivity$$ViewBinder binder, InstantOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view
    );
  }
}
