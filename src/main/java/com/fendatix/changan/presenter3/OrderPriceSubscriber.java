/*
 * Passes the DeepOrderPriceBean of a successful reply to the OrderPresenter2 view's showPayPrice;
 * errors use the inherited ApiSubscriber handling.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.DeepOrderPriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderPriceSubscriber extends ApiSubscriber<BaseResult<DeepOrderPriceBean>> {
  final OrderPresenter2 presenter;

  OrderPriceSubscriber(OrderPresenter2 presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<DeepOrderPriceBean> result) {
    super.onSuccess(result);
    presenter.getView().showPayPrice(result.getData());
  }
}
