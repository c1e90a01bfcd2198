/*
 * Loads one page of test-drive orders. The caller's parameter map goes to getOrderList unchanged,
 * and the reply goes to OrderListSubscriber together with the showLoading flag.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.view2.TestDriveOrderListView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

public class OrderListPresenter extends RxBasePresenter<TestDriveOrderListView> {
  private TestDriveApi testDriveApi;

  @Override
  protected void onViewAttached() {
    super.onViewAttached();
    // loadOrderList throws until this has set testDriveApi.
    testDriveApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
  }

  public void loadOrderList(boolean showLoading, Map<String, Object> params) {
    getView().showLoading(showLoading);
    mSubscriptions.add(testDriveApi.getOrderList(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new OrderListSubscriber(this, getView(), showLoading)));
  }
}
