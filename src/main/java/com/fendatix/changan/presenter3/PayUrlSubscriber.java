/*
 * Takes urlData from a successful reply's data and passes it as a string to the view's
 * showPayError.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayUrlSubscriber extends ApiSubscriber<CommonResultBean> {
  final OrderPresenter2 presenter;

  PayUrlSubscriber(OrderPresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);
    // If urlData is absent, toString() throws NullPointerException before anything reaches the
    // view.
    String url = commonResultBean.getData().get("urlData").toString();
    presenter.getView().showPayError(url);
  }
}
