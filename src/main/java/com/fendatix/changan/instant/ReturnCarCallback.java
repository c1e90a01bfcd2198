/*
 * Forwards a successful return-car answer from an OrderSubmitPresenter request to its view's
 * showReturnCar, after the ApiSubscriber base has handled it.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.ReturnCarBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReturnCarCallback extends ApiSubscriber<ReturnCarBean> {

  final OrderSubmitPresenter presenter;

  ReturnCarCallback(OrderSubmitPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(ReturnCarBean bean) {
    super.onSuccess(bean);
    presenter.getView().showReturnCar(bean);
  }
}
