/*
 * Stores the tapped project as activity.selectedProject by taking the adapter item at that
 * position. A later tap replaces the earlier choice, and nothing else is updated here.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.common.adapter.OnItemClickListener;

class ProjectListItemClickListener implements OnItemClickListener {
  final InstantOrderProjectListActivity activity;

  ProjectListItemClickListener(InstantOrderProjectListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int viewType, int position) {
    activity.selectedProject = activity.projectAdapter.getItem(position);
  }
}
