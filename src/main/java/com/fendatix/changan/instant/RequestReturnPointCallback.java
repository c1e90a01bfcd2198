/*
 * Hands the return-point answer of an OrderSubmitPresenter request to its view. The same bean type
 * reaches showReturnPointInfo through ReturnPointCallback for InstantOrderPresenter.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RequestReturnPointCallback extends ApiSubscriber<RequestReturnPointBean> {

  final OrderSubmitPresenter presenter;

  RequestReturnPointCallback(OrderSubmitPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(RequestReturnPointBean bean) {
    super.onSuccess(bean);
    presenter.getView().showRequestReturnPoint(bean);
  }
}
