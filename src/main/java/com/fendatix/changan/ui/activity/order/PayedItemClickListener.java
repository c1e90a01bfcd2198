/*
 * Forwards a debounced click to PayedItemPayActivity's onClick, passing the tapped view so the
 * activity can tell which control fired.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayedItemClickListener extends DebouncingOnClickListener {
  final PayedItemPayActivity$$ViewBinder binder;

  final PayedItemPayActivity activity;

  PayedItemClickListener(PayedItemPayActivity$$ViewBinder binder, PayedItemPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
