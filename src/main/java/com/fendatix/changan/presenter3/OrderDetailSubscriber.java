/*
 * Passes the TestDriveOrderBean from a successful OrderPresenter.loadOrderDetail reply to the
 * view's showOrderStatus; the bean is not checked for null.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderDetailSubscriber extends ApiSubscriber<BaseResult<TestDriveOrderBean>> {
  final OrderPresenter presenter;

  OrderDetailSubscriber(OrderPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<TestDriveOrderBean> result) {
    super.onSuccess(result);
    presenter.getView().showOrderStatus(result.getData());
  }
}
