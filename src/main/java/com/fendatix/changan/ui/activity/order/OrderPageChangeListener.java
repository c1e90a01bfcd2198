/*
 * Keeps the two order-status radio buttons in step with the pager. Selecting page 0 checks the
 * not-completed button, and any other page checks the completed one; scroll callbacks are ignored.
 */
package com.fendatix.changan.ui.activity.order;

import android.support.v4.view.ViewPager;

class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
  final AllOrderActivity activity;
  OrderPageChangeListener(AllOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    if(position == 0){
      activity.rbNotCompleteOrder.setChecked(true);
    }else{
      activity.rbCompletedOrder.setChecked(true);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
