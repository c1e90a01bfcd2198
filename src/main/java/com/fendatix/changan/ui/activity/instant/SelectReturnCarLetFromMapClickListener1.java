/*
 * Debounced click handler for the return-point map screen that passes the clicked view to
 * SelectReturnCarLetFromMapActivity.onClick, after the ButterKnife base class has dropped any
 * click that arrives too soon.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarLetFromMapClickListener1 extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity activity;

  SelectReturnCarLetFromMapClickListener1(SelectReturnCarLetFromMapActivity$$ViewBinder binder, SelectReturnCarLetFromMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view
    );
  }
}
