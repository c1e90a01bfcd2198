/*
 * Forwards accepted clicks, with the clicked view, to InstantReturnCarDialog's onViewClicked. The
 * ButterKnife debouncing base suppresses rapid repeat clicks.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnCarFirstClickListener extends DebouncingOnClickListener {
  final InstantReturnCarDialog$$ViewBinder binder;
  final InstantReturnCarDialog dialog;

  InstantReturnCarFirstClickListener(InstantReturnCarDialog$$ViewBinder binder, InstantReturnCarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
