/*
 * Sends an update for the order shown in TestDriveOrderDetailActivity, with the user token and the
 * loaded order's id, straight through the activity's presenter and without a confirmation dialog.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;

import java.util.HashMap;
import java.util.Map;

class TestDriveOrderConfirmListener implements View.OnClickListener {
  final TestDriveOrderDetailActivity activity;

  TestDriveOrderConfirmListener(TestDriveOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Map<String, Object> confirmMap = new HashMap<>();
    confirmMap.put("access_token", GlobalContext.getInstance().getUserToken());
    confirmMap.put("order", activity.testDriveOrder.getId());
    activity.presenter.updateOrder(confirmMap);

  }
}
