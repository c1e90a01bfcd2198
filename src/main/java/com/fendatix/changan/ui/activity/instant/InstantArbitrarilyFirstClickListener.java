/*
 * A ButterKnife DebouncingOnClickListener that forwards a click on its bound view to the
 * activity's onClick. It stores the binder, but doClick reads only the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantArbitrarilyFirstClickListener extends DebouncingOnClickListener {
  final InstantArbitrarilyActivity$$ViewBinder binder;
  final InstantArbitrarilyActivity activity;

  InstantArbitrarilyFirstClickListener(InstantArbitrarilyActivity$$ViewBinder binder,
      InstantArbitrarilyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
