/*
 * Passes clicks on a bound view, filtered by ButterKnife's debounce, to
 * SelectReturnCarLetFromMapActivity.onClick so repeat taps in quick succession are dropped.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarThirdClickListener extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity target;

  SelectReturnCarThirdClickListener(SelectReturnCarLetFromMapActivity$$ViewBinder viewBinder, SelectReturnCarLetFromMapActivity selectReturnCarLetFromMapActivity) {
    this.binder = viewBinder;
    this.target = selectReturnCarLetFromMapActivity;
  }

  @Override
  public void doClick(View view) {
    // Forwards the view that was tapped to the activity unchanged.
    this.target.onClick(view);
  }
}
