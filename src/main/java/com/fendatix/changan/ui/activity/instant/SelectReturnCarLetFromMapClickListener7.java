/*
 * Debounced listener whose doClick hands the view to SelectReturnCarLetFromMapActivity.onClick.
 * This class adds no behaviour of its own, so changes for this control belong in that method.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarLetFromMapClickListener7 extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity activity;

  SelectReturnCarLetFromMapClickListener7(SelectReturnCarLetFromMapActivity$$ViewBinder binder, SelectReturnCarLetFromMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view
    );
  }
}
