/*
 * Sends the beginDrive reply from OrderPresenter.updateOrder to showOrderCancelResult on both
 * success and business error. The view gets the result bean either way and must read it to tell
 * the outcomes apart.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderResultSubscriber extends ApiSubscriber<CommonResultBean> {
  final OrderPresenter presenter;

  OrderResultSubscriber(OrderPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);

    presenter.getView().showOrderCancelResult(commonResultBean);
  }

  @Override
  public void onBusinessError(CommonResultBean commonResultBean, String code, String text) {
    super.onBusinessError(commonResultBean, code, text);

    presenter.getView().showOrderCancelResult(commonResultBean);
  }
}
