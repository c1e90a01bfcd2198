/*
 * Item spacing for the project list, applied to every item the same way.
 */
package com.fendatix.changan.ui.activity.instant;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendatix.changan.support.DensityUtils;

class ProjectListItemDecoration extends RecyclerView.ItemDecoration {
  final InstantOrderProjectListActivity activity;

  ProjectListItemDecoration(InstantOrderProjectListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
      state) {
    super.getItemOffsets(outRect, view, parent, state);
    // This overwrites whatever the superclass set: 10 dp left, top and right, 0 at the bottom,
    // converted by DensityUtils. At a density of 2 that is 20 px on three sides.
    outRect.set(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F),
        DensityUtils.dp2px(10.0F), 0);
  }
}
