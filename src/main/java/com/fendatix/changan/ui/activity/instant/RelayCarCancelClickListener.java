/*
 * A ButterKnife DebouncingOnClickListener that calls the activity's attemptCancelOrder when its
 * bound view is clicked. It stores the binder, but doClick reads only the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelayCarCancelClickListener extends DebouncingOnClickListener {
  final RelayCarCancelOrderActivity$$ViewBinder binder;
  final RelayCarCancelOrderActivity activity;

  RelayCarCancelClickListener(RelayCarCancelOrderActivity$$ViewBinder binder,
      RelayCarCancelOrderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.attemptCancelOrder();
  }
}
