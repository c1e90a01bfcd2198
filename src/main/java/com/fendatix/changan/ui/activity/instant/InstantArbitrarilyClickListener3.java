/*
 * Forwards each click that passes ButterKnife's debouncing to InstantArbitrarilyActivity.onClick;
 * doClick reads only the activity, not the stored binder.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantArbitrarilyClickListener3 extends DebouncingOnClickListener {
  final InstantArbitrarilyActivity$$ViewBinder binder;

  final InstantArbitrarilyActivity activity;

  InstantArbitrarilyClickListener3(InstantArbitrarilyActivity$$ViewBinder binder,
      InstantArbitrarilyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
