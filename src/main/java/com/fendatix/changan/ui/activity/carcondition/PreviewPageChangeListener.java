/*
 * Keeps the preview screen's dot row in step with the ViewPager, checking the selected page's dot
 * and unchecking the rest.
 */
package com.fendatix.changan.ui.activity.carcondition;

import android.support.v4.view.ViewPager;

import com.fendatix.changan.R;

class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
  final CarConditionPicPreviewActivity activity;

  PreviewPageChangeListener(CarConditionPicPreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * 切换相应的页面
   */
  @Override
  public void onPageSelected(int position) {
    // llDot needs at least one child per page. For example, with 3 pages and position 1, dots 0
    // and 2 get dot_black and dot 1 gets icon_dot_checked.
    int size = activity.pageViews.size();
    for (int i = 0; i < size; i++) {
      if (i != position) {
        activity.llDot.getChildAt(i).setBackgroundResource(R.mipmap.dot_black);
      } else {
        activity.llDot.getChildAt(i).setBackgroundResource(R.mipmap.icon_dot_checked);
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
