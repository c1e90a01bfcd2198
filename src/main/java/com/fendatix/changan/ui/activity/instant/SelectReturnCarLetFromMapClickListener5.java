/*
 * Sends debounced clicks to SelectReturnCarLetFromMapActivity.onClick. The binder and activity
 * references are final, set once at construction and never changed afterwards.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarLetFromMapClickListener5 extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity activity;

  SelectReturnCarLetFromMapClickListener5(SelectReturnCarLetFromMapActivity$$ViewBinder binder, SelectReturnCarLetFromMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view
    );
  }
}
