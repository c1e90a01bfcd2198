/*
 * Opens the message-type screen with type code 4 and the system-message count from the user
 * center, once login is confirmed and the message counts have loaded.
 */
package com.fendatix.changan.ui.activity.user;

import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.messagecenter.MessageTypeActivity;
import com.fendatix.common.utils.android.ToastUtils;

class ActiveForUserCenterMessageCountClickListenerThree implements android.view.View.OnClickListener {
  final com.fendatix.changan.ui.activity.user.ActiveForUserCenterActivity activity;

  ActiveForUserCenterMessageCountClickListenerThree(ActiveForUserCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    if (RentalGuard.checkLogin(activity)){
      /*系统消息*/
      if (activity.messageCount == null) {
        ToastUtils.showToastL(activity,"数据加载中");
        return;
      }
      // A missing system count is sent as 0 rather than unboxed, so a partial count object still
      // opens the screen.
      int count = activity.messageCount.getSysCount() == null ? 0 : activity.messageCount.getSysCount();
      // Request code 101 is used here too.
      activity.startActivityForResult(MessageTypeActivity.newIntent(4,count), 101);
    }
  }
}
