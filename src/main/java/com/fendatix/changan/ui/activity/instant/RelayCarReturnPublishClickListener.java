/*
 * Click listener for RelayCarReturnPublishActivity, built on DebouncingOnClickListener. Its
 * doClick passes the clicked view to the activity's onClick, which chooses the action from the
 * view it receives.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelayCarReturnPublishClickListener extends DebouncingOnClickListener {
  private final RelayCarReturnPublishActivity$$ViewBinder binder;
  private final RelayCarReturnPublishActivity target;

  RelayCarReturnPublishClickListener(RelayCarReturnPublishActivity$$ViewBinder binder, RelayCarReturnPublishActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
