/*
 * Swipe-to-refresh hook that asks the activity's presenter to reload project types. This listener
 * does not turn off the refresh spinner itself.
 */
package com.fendatix.changan.ui.activity.instant;

import android.support.v4.widget.SwipeRefreshLayout;

class ProjectListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final InstantOrderProjectListActivity activity;

  ProjectListRefreshListener(InstantOrderProjectListActivity activity) {
    this.activity = activity;
  }

  /**
   * Swipe refresh reloads project types with true.
   */
  @Override
  public void onRefresh() {
    activity.presenter.loadProjectTypes(true);
  }
}
