/*
 * Chains PayPresenter.confirmPayment into requestPayment: once applyRefund succeeds, it starts the
 * account request with the bankType the confirm call was given.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class DepositPaySubscriber extends ApiSubscriber<CommonResultBean> {
  final PayPresenter presenter;
  final int bankType;

  DepositPaySubscriber(PayPresenter presenter, RxBaseView view, int bankType) {
    super(view);
    this.presenter = presenter;
    this.bankType = bankType;
  }

  @Override
  public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);

    presenter.requestPayment(bankType);
  }
}
