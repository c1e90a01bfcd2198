/*
 * After an OrderPresenter2 payment succeeds, shows a toast, posts finishTestDriveOrderDetail and
 * autoRefreshTestDriveList, then finishes the screen. This is the same ending that
 * DepositPaySuccessSubscriber uses for deposits.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class OrderPaySuccessSubscriber extends ApiSubscriber<CommonResultBean> {
  final OrderPresenter2 presenter;

  OrderPaySuccessSubscriber(OrderPresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);

    presenter.getView().getViewContext().toastL("订单支付成功");
    EventBusHelper.post("finishTestDriveOrderDetail");
    EventBusHelper.post("autoRefreshTestDriveList");
    presenter.getView().getViewContext().finish();
  }
}
