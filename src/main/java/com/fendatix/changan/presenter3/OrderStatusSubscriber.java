/*
 * Passes the status bean from OrderPresenter.queryOrderStatus to showOrderStatusResult while the
 * view is attached.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderStatusSubscriber extends ApiSubscriber<CommonResultBean> {
  final OrderPresenter presenter;

  OrderStatusSubscriber(OrderPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean commonResultBean) {

    // super.onSuccess is not called, so on success only this attach-checked update runs.
    if (presenter.isViewAttached()) {
      presenter.getView().showOrderStatusResult(commonResultBean);
    }
  }
}
