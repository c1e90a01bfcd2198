/*
 * Forwards debounced clicks from views that the coupon exchange binder wires to the dialog's
 * onClick, passing the clicked view through.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponExchangeClickListener extends DebouncingOnClickListener {
  final CouponExchangeDialog$$ViewBinder binder;
  final CouponExchangeDialog dialog;

  CouponExchangeClickListener(CouponExchangeDialog$$ViewBinder binder, CouponExchangeDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
