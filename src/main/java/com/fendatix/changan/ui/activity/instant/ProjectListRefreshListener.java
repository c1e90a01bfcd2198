package com.fendatix.changan.ui.activity.instant;

import android.support.v4.widget.SwipeRefreshLayout;

import com.fendatix.changan.instant.InstantProjectPresenter;

class ProjectListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final InstantOrderProjectListActivity activity;

  ProjectListRefreshListener(InstantOrderProjectListActivity activity) {
    this.activity = activity;
  }

  /**
   * Swipe refresh reloads project types with true. presenter must be an InstantProjectPresenter,
   * or the cast throws.
   */
  @Override
  public void onRefresh() {
    ((InstantProjectPresenter) activity.presenter).loadProjectTypes(true);
  }
}
