/*
 * Submits the current test-drive order straight away: on each click a map holding the user token
 * and the order id goes to the presenter's submitOrder.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;

import java.util.HashMap;
import java.util.Map;

class OrderDataClickListener implements View.OnClickListener {
  final TestDriveDeepOrderDetailActivity activity;

  OrderDataClickListener(TestDriveDeepOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", GlobalContext.getInstance().getUserToken());
    // Sent at once with no confirm step.
    params.put("order", activity.testDriveOrder.getId());
    activity.presenter.submitOrder(params);
  }
}
