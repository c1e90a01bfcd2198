/*
 * Forwards a debounced click to the return-car dialog's onViewClicked, which then handles the view
 * that was tapped. Repeated taps in quick succession are dropped by ButterKnife.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnCarClickListener1 extends DebouncingOnClickListener {
  final InstantReturnCarDialog$$ViewBinder binder;
  final InstantReturnCarDialog dialog;

  ReturnCarClickListener1(InstantReturnCarDialog$$ViewBinder binder, InstantReturnCarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
