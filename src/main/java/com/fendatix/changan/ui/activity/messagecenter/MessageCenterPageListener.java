/*
 * Keeps the message center's title, tab radio buttons and unread badges in step with the ViewPager
 * page the user settles on.
 */
package com.fendatix.changan.ui.activity.messagecenter;

import android.support.v4.view.ViewPager;
import android.view.View;

class MessageCenterPageListener implements ViewPager.OnPageChangeListener {
  final MessageCenterActivity activity;

  MessageCenterPageListener(MessageCenterActivity activity) {
    this.activity = activity;
  }

  /**
   * Scroll state and offset changes are ignored; only the final page selection does any work.
   */
  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int index) {
      // Each page index maps to a message type passed to requestCountByType (page 0 uses type 4,
      // page 1 type 1, page 2 type 3), and that page's badge view is hidden at the same time. Any
      // other index leaves everything as it was.
      switch (index) {
        case 0:
          activity.viewTitle.setTitle("消息中心");
          activity.rbSystemMsg.setChecked(true);
          activity.requestCountByType(4);
          activity.tvCustomMess.setVisibility(View.GONE);
          break;
        case 1:
          activity.viewTitle.setTitle("订单信息");
          activity.rbOrderInfo.setChecked(true);
          activity.requestCountByType(1);
          activity.tvOrderInfo.setVisibility(View.GONE);
          break;
        case 2:
          activity.viewTitle.setTitle("事故违章");
          activity.rbAccident.setChecked(true);
          activity.requestCountByType(3);
          activity.tvAccident.setVisibility(View.GONE);
          break;
        default:
          break;
      }
  }
}
