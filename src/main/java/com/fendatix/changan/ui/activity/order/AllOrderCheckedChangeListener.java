/*
 * Moves the order pager to the page that matches the checked radio button: not-complete orders go
 * to page 0 and completed orders to page 1.
 */
package com.fendatix.changan.ui.activity.order;

import android.widget.RadioGroup;

class AllOrderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
  private final AllOrderActivity activity;

  AllOrderCheckedChangeListener(AllOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int id) {
    // Any other id, such as -1 when the group is cleared, leaves the current page as it is.
    if (id == activity.rbNotCompleteOrder.getId()) {
      activity.mViewPager.setCurrentItem(0);
    } else if (id == activity.rbCompletedOrder.getId()) {
      activity.mViewPager.setCurrentItem(1);
    }
  }
}
