/*
 * Runs the countdown shown while a command executes: only messages whose what is 101 are handled,
 * and each one either ends the wait on timeout or polls the order status and refreshes the
 * progress text.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fendatix.changan.app.GlobalContext;

import java.util.HashMap;
import java.util.Map;

class CommandTimerHandler extends Handler {
  final TestDriveDeepOrderDetailActivity activity;

  CommandTimerHandler(TestDriveDeepOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    if (message.what == 101) {
      // countdownSeconds is read here and never changed, so the count moves only through other
      // code; at zero the countdown stops and a timeout toast is shown.
      if (activity.countdownSeconds == 0) {
        activity.stopCountdown();
        activity.toastL("指令超时，请重试");
      } else {
        // 每 3 秒查询一次指令执行状态
        if (activity.countdownSeconds % 3 == 0) {
          // At 9 or 6 seconds a status query goes out, at 8 or 7 none; zero never reaches this
          // point because the branch above takes it.
          Map<String, Object> params = new HashMap<>();
          params.put("access_token", GlobalContext.getInstance().getUserToken());
          params.put("id", activity.testDriveOrder.getId());
          params.put("opId", activity.opId);
          activity.presenter.queryOrderStatus(params);
          Log.e("请求数据：", "mNunber-->" + activity.countdownSeconds);
        }
        activity.progressDialog.setContent("允许启动指令执行中 " + activity.countdownSeconds + "秒");
      }
    }
  }
}
