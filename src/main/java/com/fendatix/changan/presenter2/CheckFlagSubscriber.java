/*
 * Handles the project flag reply by reading the "checkflag" entry of the result's data map and
 * turning the view's refreshing state on only when that entry equals 1.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CheckFlagSubscriber extends ApiSubscriber<CommonResultBean> {
  final CheckFlagPresenter presenter;
  CheckFlagSubscriber(CheckFlagPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;
  }

  @Override public void handleError(Throwable e) {
    super.handleError(e);
  }

  @Override public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);
    // The entry must be a Double: 1.0 sets refreshing true, and 0.0 or 2.0 set it false.
    Double checkFlag = (Double) commonResultBean.getData().get("checkflag");
    presenter.getView().setRefreshing(checkFlag == 1);
  }
}
