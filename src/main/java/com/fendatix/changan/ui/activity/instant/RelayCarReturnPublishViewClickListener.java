/*
 * Click listener for RelayCarReturnPublishActivity, built on DebouncingOnClickListener. Its
 * doClick forwards the clicked view to the activity's onClick, so the action taken depends on
 * which view the activity is given.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelayCarReturnPublishViewClickListener extends DebouncingOnClickListener {
  private final RelayCarReturnPublishActivity$$ViewBinder binder;
  private final RelayCarReturnPublishActivity target;

  RelayCarReturnPublishViewClickListener(RelayCarReturnPublishActivity$$ViewBinder binder, RelayCarReturnPublishActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
