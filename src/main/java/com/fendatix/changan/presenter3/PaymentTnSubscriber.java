/*
 * Takes the tn value from a successful DepositPayPresenter.loadPaymentTn reply and passes it as a
 * string to the view's showSubmitError.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PaymentTnSubscriber extends ApiSubscriber<CommonResultBean> {
  final DepositPayPresenter presenter;

  PaymentTnSubscriber(DepositPayPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);

    // If tn is absent, toString() throws and nothing reaches the view.
    String tn = commonResultBean.getData().get("tn").toString();
    presenter.getView().showSubmitError(tn);
  }
}
