/*
 * Closes the order screen after OrderPresenter.cancelOrder succeeds, showing a toast and returning
 * RESULT_OK to the screen that opened it.
 */
package com.fendatix.changan.presenter3;

import android.app.Activity;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderCancelSubscriber extends ApiSubscriber<BaseResult> {
  final OrderPresenter presenter;

  OrderCancelSubscriber(OrderPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult result) {
    super.onSuccess(result);

    presenter.getView().getViewContext().toastL("订单取消成功");
    // setResult must come before finish(), or Android does not deliver RESULT_OK to the caller.
    presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
    presenter.getView().getViewContext().finish();
  }
}
