/*
 * Keeps the two radio tabs of MyAccidentAndViolateActivity in step with its ViewPager: selecting a
 * page checks the matching button, while scroll callbacks do nothing.
 */
package com.fendatix.changan.ui.activity.user;

import android.support.v4.view.ViewPager;

class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
  private final MyAccidentAndViolateActivity activity;

  OrderPageChangeListener(MyAccidentAndViolateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Page 0 checks rbNotCompleteOrder; any other position, for example 1, checks
    // rbCompletedOrder.
    switch (position) {
      case 0:
        activity.rbNotCompleteOrder.setChecked(true);
        break;
      default:
        activity.rbCompletedOrder.setChecked(true);
        break;
    }
  }
}
