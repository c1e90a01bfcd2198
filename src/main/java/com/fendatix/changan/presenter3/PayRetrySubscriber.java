/*
 * On a successful reply, calls OrderPresenter2.finishOrderFlow with the bankType given at
 * construction, so the bank type chosen for the earlier request carries into that call.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayRetrySubscriber extends ApiSubscriber<CommonResultBean> {
  final OrderPresenter2 presenter;
  final int bankType;

  PayRetrySubscriber(OrderPresenter2 presenter, RxBaseView view, int bankType) {
    super(view);
    this.presenter = presenter;
    this.bankType = bankType;
  }

  @Override
  public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);
    presenter.finishOrderFlow(bankType);
  }
}
