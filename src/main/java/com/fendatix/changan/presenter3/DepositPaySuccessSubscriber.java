/*
 * Handles a successful DepositPayPresenter.payDeposit freeze the way DepositPayFinishSubscriber
 * handles posted results: a toast, the two refresh events, then finish().
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.support.EventBusHelper;

class DepositPaySuccessSubscriber extends ApiSubscriber<CommonResultBean> {
  final DepositPayPresenter presenter;

  DepositPaySuccessSubscriber(DepositPayPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);

    presenter.getView().getViewContext().toastL("押金支付成功");
    EventBusHelper.post("finishTestDriveOrderDetail");
    EventBusHelper.post("autoRefreshTestDriveList");
    // finish() comes last, after the toast and events have used the open screen.
    presenter.getView().getViewContext().finish();
  }
}
