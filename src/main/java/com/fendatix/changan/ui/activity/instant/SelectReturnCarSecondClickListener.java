/*
 * Forwards debounced clicks from a bound view to SelectReturnCarLetFromMapActivity.onClick, with
 * ButterKnife dropping taps made before clicking is re-enabled.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectReturnCarSecondClickListener extends DebouncingOnClickListener {
  final SelectReturnCarLetFromMapActivity$$ViewBinder binder;
  final SelectReturnCarLetFromMapActivity target;

  SelectReturnCarSecondClickListener(SelectReturnCarLetFromMapActivity$$ViewBinder viewBinder, SelectReturnCarLetFromMapActivity selectReturnCarLetFromMapActivity) {
    this.binder = viewBinder;
    this.target = selectReturnCarLetFromMapActivity;
  }

  @Override
  public void doClick(View view) {
    // Hands the clicked view straight to the activity's onClick.
    this.target.onClick(view);
  }
}
