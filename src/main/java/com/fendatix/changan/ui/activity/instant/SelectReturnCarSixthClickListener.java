/*
 * Delivers clicks on a bound view to SelectReturnCarLetFromMapActivity.onClick after ButterKnife's
 * debounce, which ignores further taps until the main thread re-enables clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarSixthClickListener extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity target;

  SelectReturnCarSixthClickListener(SelectReturnCarLetFromMapActivity$$ViewBinder viewBinder, SelectReturnCarLetFromMapActivity selectReturnCarLetFromMapActivity) {
    this.binder = viewBinder;
    this.target = selectReturnCarLetFromMapActivity;
  }

  @Override
  public void doClick(View view) {
    // The tapped view reaches the activity's onClick as it was received.
    this.target.onClick(view);
  }
}
