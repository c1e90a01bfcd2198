package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.presenter3.OrderDetailPresenter;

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
    // Sent at once with no confirm step; presenter must be an OrderDetailPresenter or the cast
    // throws ClassCastException.
    aMap.put("order", activity.testDriveOrder.getId());
    ((OrderDetailPresenter) activity.presenter).submitOrder(aMap);
  }
}
