/*
 * Gives each row in ApprovalListFragment's list a 10dp inset on the left, top and right and none
 * at the bottom, so rows are separated only by the next row's top gap.
 */
package com.fendatix.changan.ui.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendatix.changan.support.DensityUtils;

class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
  final ApprovalListFragment fragment;

  ItemOffsetDecoration(ApprovalListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view,
      RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // outRect.set replaces whatever the super call wrote, and DensityUtils turns 10dp into pixels
    // for the current density.
    outRect.set(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F),
        DensityUtils.dp2px(10.0F), 0);
  }
}
