/*
 * Click listener for InstantOrderProjectListActivity, built on DebouncingOnClickListener. Its
 * doClick forwards the clicked view to the activity's onClick, so the action taken depends on
 * which view the activity is given.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderProjectListViewClickListener extends DebouncingOnClickListener {
  private final InstantOrderProjectListActivity$$ViewBinder binder;
  private final InstantOrderProjectListActivity target;

  InstantOrderProjectListViewClickListener(InstantOrderProjectListActivity$$ViewBinder binder, InstantOrderProjectListActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
