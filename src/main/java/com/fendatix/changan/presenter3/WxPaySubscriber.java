/*
 * Takes the WxPayBean stored under map in a successful reply's data and passes it to the
 * OrderPresenter2 view's showWxPay.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.WxPayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class WxPaySubscriber extends ApiSubscriber<CommonResultBean<WxPayBean>> {
  final OrderPresenter2 presenter;

  WxPaySubscriber(OrderPresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean<WxPayBean> commonResultBean) {
    super.onSuccess(commonResultBean);
    // Nothing checks the lookup, so an absent entry reaches showWxPay as null.
    WxPayBean bean = commonResultBean.getData().get("map");
    presenter.getView().showWxPay(bean);
  }
}
