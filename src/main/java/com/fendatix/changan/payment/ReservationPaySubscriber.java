/*
 * Passes the PayBean from a successful reply to the RechargePresenter view's showPayStatus; other
 * outcomes use the inherited ApiSubscriber handling.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReservationPaySubscriber extends ApiSubscriber<BaseResult<PayBean>> {
  final RechargePresenter presenter;

  ReservationPaySubscriber(RechargePresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<PayBean> payBeanBaseResult) {
    super.onSuccess(payBeanBaseResult);
    // The data is not checked, so a null PayBean reaches the view as is.
    presenter.getView().showPayStatus(payBeanBaseResult.getData());
  }
}
