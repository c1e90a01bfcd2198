/*
 * Ends the deposit payment flow after DepositPayPresenter.submitResults succeeds. It shows a
 * confirming toast, posts the finishTestDriveOrderDetail and autoRefreshTestDriveList events, then
 * finishes the current screen.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class DepositPayFinishSubscriber extends ApiSubscriber<CommonResultBean> {
  final DepositPayPresenter presenter;

  DepositPayFinishSubscriber(DepositPayPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);
    presenter.getView().getViewContext().toastL("押金支付成功");
    // Both events are posted before finish(), while this screen is still open.
    EventBusHelper.post("finishTestDriveOrderDetail");
    EventBusHelper.post("autoRefreshTestDriveList");
    presenter.getView().getViewContext().finish();
  }
}
