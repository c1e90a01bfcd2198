/*
 * Does the reverse of OrderPageChangeListener. When a tab radio button is checked, it moves
 * MyAccidentAndViolateActivity's ViewPager to page 0 or 1, and any other checked id leaves the
 * pager where it is.
 */
package com.fendatix.changan.ui.activity.user;

import android.widget.RadioGroup;

class OrderTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
  private final MyAccidentAndViolateActivity activity;

  OrderTabCheckedListener(MyAccidentAndViolateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == activity.rbNotCompleteOrder.getId()) {
      activity.mViewPager.setCurrentItem(0);
    } else if (checkedId == activity.rbCompletedOrder.getId()) {
      activity.mViewPager.setCurrentItem(1);
    }
  }
}
