/*
 * Opens the message-type screen with type code 1 and the order count from the user center, but
 * only after login is confirmed and the message counts have loaded.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.messagecenter.MessageTypeActivity;
import com.fendatix.common.utils.android.ToastUtils;

class ActiveForUserCenterMessageCountClickListenerOne implements android.view.View.OnClickListener {
  final com.fendatix.changan.ui.activity.user.ActiveForUserCenterActivity activity;

  ActiveForUserCenterMessageCountClickListenerOne(ActiveForUserCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    if (RentalGuard.checkLogin(activity)){
      // messageCount stays null until the counts arrive, so an early tap only shows the loading
      // toast.
      if (activity.messageCount == null) {
        ToastUtils.showToastL(activity,"数据加载中");
        return;
      }
      // A null order count is passed as 0, which avoids unboxing null.
      int count = activity.messageCount.getOrderCount() == null ? 0 : activity.messageCount.getOrderCount();
      // The result comes back to the activity under request code 101.
      activity.startActivityForResult(MessageTypeActivity.newIntent(1,count), 101);
    }
  }
}
