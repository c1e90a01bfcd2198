/*
 * Asks the user to confirm cancelling the order shown by TestDriveOrderDetailActivity. The click
 * listener handed to the dialog sends the cancel request through the activity's presenter.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DialogHelper;

import java.util.HashMap;
import java.util.Map;

class TestDriveOrderCancelListener implements View.OnClickListener {
  final TestDriveOrderDetailActivity activity;

  TestDriveOrderCancelListener(TestDriveOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    DialogHelper.showAlertDialog(activity, "提示","您确定要取消订单吗?", "取消订单", "返回",new View.OnClickListener() {
            @Override 
            public void onClick(View v) {
                // The request carries the user token and the id of testDriveOrder, which must
                // already be loaded; the dialog is dismissed after the request is handed over.
                Map<String,Object> cancelMap=new HashMap<>();
                cancelMap.put("access_token", GlobalContext.getInstance().getUserToken());
                cancelMap.put("order",activity.testDriveOrder.getId());
                activity.presenter.cancelOrder(cancelMap);
                DialogHelper.dismissCurrentDialog();
            }
        });

  }
}
