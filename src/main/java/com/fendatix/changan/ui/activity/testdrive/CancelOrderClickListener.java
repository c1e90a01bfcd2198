/*
 * Asks the user to confirm cancelling the current test-drive order; only the confirm button builds
 * a request from the user token and the order id and passes it to the presenter's cancelOrder.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;

import java.util.HashMap;
import java.util.Map;

class CancelOrderClickListener implements View.OnClickListener {
  final TestDriveDeepOrderDetailActivity activity;

  CancelOrderClickListener(TestDriveDeepOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    DialogHelper.showAlertDialog(activity, "提示", "您确定要取消订单吗?", "取消订单", "返回", v -> {
      Map<String, Object> params = new HashMap<>();
      params.put("access_token", GlobalContext.getInstance().getUserToken());
      params.put("order", activity.testDriveOrder.getId());
      activity.presenter.cancelOrder(params);
      // The dialog closes as soon as the request is handed to the presenter, not when the request
      // finishes.
      DialogHelper.dismissCurrentDialog();
    });
  }
}
