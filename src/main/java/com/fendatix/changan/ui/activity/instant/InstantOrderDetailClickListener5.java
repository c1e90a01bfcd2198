/*
 * Click handler that hands the clicked view to InstantOrderDetailActivity.onClick, which receives
 * the view and so can tell which control was pressed. Debouncing is done by the base class.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderDetailClickListener5 extends DebouncingOnClickListener {
  final InstantOrderDetailActivity$$ViewBinder binder;
  final InstantOrderDetailActivity activity;

  InstantOrderDetailClickListener5(InstantOrderDetailActivity$$ViewBinder binder, InstantOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view
    );
  }
}
