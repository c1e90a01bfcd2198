/*
 * Routes clicks from a bound view to SelectReturnCarLetFromMapActivity.onClick through
 * ButterKnife's debounce, so a quick double tap is delivered once.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarFirstClickListener extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity target;

  SelectReturnCarFirstClickListener(SelectReturnCarLetFromMapActivity$$ViewBinder viewBinder, SelectReturnCarLetFromMapActivity selectReturnCarLetFromMapActivity) {
    this.binder = viewBinder;
    this.target = selectReturnCarLetFromMapActivity;
  }

  @Override
  public void doClick(View view) {
    // Forwards the clicked view to the activity's shared onClick handler.
    this.target.onClick(view);
  }
}
