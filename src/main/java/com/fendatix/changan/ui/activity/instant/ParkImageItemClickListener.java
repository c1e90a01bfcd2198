/*
 * Moves the park image pager to the tapped thumbnail, using the same index in the thumbnail list
 * and in the pager.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.common.adapter.OnItemClickListener;

import java.util.ArrayList;

class ParkImageItemClickListener implements OnItemClickListener {
  final InstantParkDetailActivity activity;
  final ArrayList list;

  ParkImageItemClickListener(InstantParkDetailActivity activity, ArrayList list) {
    this.activity = activity;
    this.list = list;
  }

  @Override
  public void onItemClick(View view, int viewType, int position) {
    //点击的不是占位符时
    if (!list.get(position).equals("icon_bottom_unselected_bg_triangle")) {
      activity.viewPagerForParkImage.setCurrentItem(position);
    }
  }
}
