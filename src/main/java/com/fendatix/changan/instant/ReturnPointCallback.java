/*
 * Delivers the getNearReturnPoint answer requested by InstantOrderPresenter.updateOrderInfo to the
 * view's showReturnPointInfo, after the ApiSubscriber base has handled it.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReturnPointCallback extends ApiSubscriber<RequestReturnPointBean> {

  final InstantOrderPresenter presenter;

  ReturnPointCallback(InstantOrderPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(RequestReturnPointBean bean) {
    super.onSuccess(bean);
    presenter.getView().showReturnPointInfo(bean);
  }
}
