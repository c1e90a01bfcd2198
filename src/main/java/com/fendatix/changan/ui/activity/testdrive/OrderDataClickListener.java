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
    Map<String, Object> aMap = new HashMap<>();
    aMap.put("access_token", GlobalContext.getInstance().getUserToken());
    // Sent at once with no confirm step.
    aMap.put("order", activity.testDriveOrder.getId());
    activity.presenter.submitOrder(aMap);
  }
}
