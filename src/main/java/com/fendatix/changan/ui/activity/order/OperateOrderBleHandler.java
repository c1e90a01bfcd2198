/*
 * Handles the operate-order screen's Bluetooth timeout messages and its countdown tick. For each
 * of the four Bluetooth operation codes, it hides the loading indicator and shows a timeout toast
 * only when the activity's matching flag is false. The countdown case reads the activity's
 * remainingSeconds. At zero it stops the countdown, reports failure and restores the return-car
 * controls. Otherwise it checks the order status every fifth second and updates the loading text.
 */
package com.fendatix.changan.ui.activity.order;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;


class OperateOrderBleHandler extends Handler {
  private final OperateOrderActivity activity;

  OperateOrderBleHandler(OperateOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case OperateOrderActivity.OP_AUTH:
        if (!activity.isBleConnectRequested) {
          activity.hideLoadingAndToast("蓝牙认证操作超时");
        }
        break;
      case OperateOrderActivity.OP_LOCK:
        if (!activity.isLockPending) {
          activity.hideLoadingAndToast("蓝牙锁车操作超时");
        }
        break;
      case OperateOrderActivity.OP_OPEN:
        if (!activity.isOpenPending) {
          activity.hideLoadingAndToast("蓝牙开门操作超时");
        }
        break;
      case OperateOrderActivity.OP_WHISTLE: {
        if (!activity.isWhistlePending) {
          activity.hideLoadingAndToast("蓝牙鸣笛操作超时");
        }
        break;
      }
      case OperateOrderActivity.MSG_REFRESH_COUNTDOWN:
        if (activity.remainingSeconds == 0) {
          activity.cancelCountdown();
          activity.showFailDialog("指令超时，请重试");
          activity.mTvGoRight.setVisibility(View.VISIBLE);
          activity.mBtnReturnCar.setVisibility(View.VISIBLE);
          activity.mTvReturnOk.setVisibility(View.GONE);
          // Puts the slide control back at the bounds the drag listener recorded on its last
          // touch-down, undoing a drag past the midpoint.
          activity.mLinearOperateRentCar.layout(activity.layoutLeft, activity.layoutTop,
                  activity.layoutRight, activity.layoutBottom);
        } else {
          // 请求数据
          if (activity.remainingSeconds % 5 == 0) {
            activity.presenter.checkOrderStatus(activity.opId, activity.orderBean);
            Log.e("请求数据：", "mNunber-->" + activity.remainingSeconds);
          }
          activity.loadingDialog.setContent("正在自动检查车辆还车状态 " + activity.remainingSeconds + "秒");
        }
        break;
      default:
        break;
    }
  }
}
