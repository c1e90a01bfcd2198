/*
 * Reacts to a successful InstantOrderPresenter2 command according to the action type given at
 * construction.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ShowResultCallback extends ApiSubscriber<CommonResultBean> {

  final InstantOrderPresenter2 presenter;

  final int actionType;

  ShowResultCallback(InstantOrderPresenter2 presenter, RxBaseView view, int actionType) {
    super(view);
    this.presenter = presenter;
    this.actionType = actionType;
  }

  @Override
  public void onSuccess(CommonResultBean bean) {
    super.onSuccess(bean);

    // Type 6 shows a short success toast and type 2 tells the view the car was taken. Any other
    // type gets only the base handling.
    if (actionType == 6) {
      presenter.getView().getViewContext().toastS("鸣笛成功");
    } else if (actionType == 2) {
      presenter.getView().onTakeCarDone();
    }
  }
}
