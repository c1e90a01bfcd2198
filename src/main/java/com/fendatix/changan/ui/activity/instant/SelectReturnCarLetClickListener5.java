/*
 * Forwards the clicked view to SelectReturnCarLetFromMapActivity.onClick for handling by view.
 * ButterKnife's debouncing base drops further clicks until the main thread re-enables clicking
 * after the current one.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarLetClickListener5 extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity activity;

  SelectReturnCarLetClickListener5(SelectReturnCarLetFromMapActivity$$ViewBinder binder, SelectReturnCarLetFromMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
