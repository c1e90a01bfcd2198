/*
 * Click listener for InstantOrderProjectListActivity, built on DebouncingOnClickListener. Its
 * doClick passes the clicked view to the activity's onClick, which chooses the action from the
 * view it receives.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderProjectListClickListener extends DebouncingOnClickListener {
  private final InstantOrderProjectListActivity$$ViewBinder binder;
  private final InstantOrderProjectListActivity target;

  InstantOrderProjectListClickListener(InstantOrderProjectListActivity$$ViewBinder binder, InstantOrderProjectListActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
