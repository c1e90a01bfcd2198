/*
 * Passes debounced clicks from views bound by the coupon exchange binder to the dialog's shared
 * onClick handler with the clicked view.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponExchangeTapListener extends DebouncingOnClickListener {
  final CouponExchangeDialog$$ViewBinder binder;
  final CouponExchangeDialog dialog;

  CouponExchangeTapListener(CouponExchangeDialog$$ViewBinder binder, CouponExchangeDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
