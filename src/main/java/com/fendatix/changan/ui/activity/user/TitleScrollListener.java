package com.fendatix.changan.ui.activity.user;

import android.support.v7.widget.RecyclerView;

/**
 * Shows the title only after the list has scrolled past 30dp.
 */
class TitleScrollListener extends RecyclerView.OnScrollListener {
  TitleScrollListener(ActiveForUserCenterActivity activity) {
    this.activity = activity;
  }

  final ActiveForUserCenterActivity activity;

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Adds up dy, so scrollOffsetY holds the total vertical offset. If 30dp converts to 90px, scrolls
    // of 50 and then 50 reach 100 and show the title.
    activity.scrollOffsetY += dy;
    if (activity.scrollOffsetY > activity.dpToPx(activity, 30)) {
      //title显示
      activity.viewTitle.setTitle("消息中心");
    } else {
      activity.viewTitle.setTitle("");
    }
  }
}
