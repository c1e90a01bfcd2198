/*
 * Passes debounced clicks on a bound view to SelectReturnCarLetFromMapActivity.onClick;
 * ButterKnife drops taps that arrive before the main thread re-enables clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarFifthClickListener extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity target;

  SelectReturnCarFifthClickListener(SelectReturnCarLetFromMapActivity$$ViewBinder viewBinder, SelectReturnCarLetFromMapActivity selectReturnCarLetFromMapActivity) {
    this.binder = viewBinder;
    this.target = selectReturnCarLetFromMapActivity;
  }

  @Override
  public void doClick(View view) {
    // The activity's own onClick receives the tapped view unchanged.
    this.target.onClick(view);
  }
}
