/*
 * Completes InstantAddressPresenter.submitAppointment. On success it shows a short "submitted"
 * toast and then finishes the current screen.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SubmitSuccessCallback extends ApiSubscriber<CommonResultBean> {

  final InstantAddressPresenter presenter;

  SubmitSuccessCallback(InstantAddressPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(CommonResultBean bean) {
    super.onSuccess(bean);
    presenter.getView().getViewContext().toastS("提交成功");
    presenter.getView().getViewContext().finish();
  }
}
