/*
 * Runs the order-detail requests: load the detail, query the operation status, start the drive
 * through beginDrive, and cancel the order. Each method passes the caller's map unchanged and
 * hands the reply to its own subscriber. All but queryOrderStatus show a modal loading first.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.view2.TestDriveOrderStatusView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

public class OrderPresenter extends RxBasePresenter<TestDriveOrderStatusView> {
  private TestDriveApi testDriveApi;

  public void loadOrderDetail(Map<String, Object> params) {
    getView().showModalLoading();
    mSubscriptions.add(testDriveApi.getOrderDetail(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new OrderDetailSubscriber(this, getView())));
  }

  @Override
  protected void onViewAttached() {
    super.onViewAttached();
    // All four request methods depend on this having set testDriveApi.
    testDriveApi = ManagerFactory.getFactory().getManager(TestDriveApi.class);
  }

  public void queryOrderStatus(Map<String, Object> params) {
    // No modal loading is shown here, and its subscriber touches the view only while it is
    // attached.
    mSubscriptions.add(testDriveApi.getOrderOperStatus(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new OrderStatusSubscriber(this, getView())));
  }

  public void updateOrder(Map<String, Object> params) {
    getView().showModalLoading();
    mSubscriptions.add(testDriveApi.beginDrive(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new OrderResultSubscriber(this, getView())));
  }

  public void cancelOrder(Map<String, Object> params) {
    getView().showModalLoading();
    mSubscriptions.add(testDriveApi.cancelOrder(params)
        .compose(new ResponseTransformer<>())
        .subscribe(new OrderCancelSubscriber(this, getView())));
  }
}
