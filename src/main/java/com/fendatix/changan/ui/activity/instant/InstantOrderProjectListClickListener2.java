/*
 * Debounced click handler that passes the clicked view to InstantOrderProjectListActivity.onClick,
 * which decides the action. ButterKnife's base class drops repeat clicks until the main thread
 * re-enables clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderProjectListClickListener2 extends DebouncingOnClickListener {
  final InstantOrderProjectListActivity$$ViewBinder binder;
  final InstantOrderProjectListActivity activity;

  InstantOrderProjectListClickListener2(InstantOrderProjectListActivity$$ViewBinder binder, InstantOrderProjectListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
