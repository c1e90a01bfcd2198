/*
 * Shows return-car information on a ReturnCarPresenter view after the base handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ReturnCarInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReturnCarInfoCallback extends ApiSubscriber<BaseResult<ReturnCarInfoBean>> {

  final ReturnCarPresenter presenter;

  ReturnCarInfoCallback(ReturnCarPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<ReturnCarInfoBean> bean) {
    super.onSuccess(bean);

    // Closes the modal loader first, so it is gone before the information is shown.
    presenter.getView().closeModalLoading();
    presenter.getView().showReturnCarInfo(bean.getData());
  }
}
