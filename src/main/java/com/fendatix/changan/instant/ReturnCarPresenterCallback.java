/*
 * Delivers the judgeReturnCar answer requested by InstantOrderPresenter.fetchOrderByParams to the
 * view's showReturnCarDetail, after the ApiSubscriber base has handled it.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.ReturnCarBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReturnCarPresenterCallback extends ApiSubscriber<ReturnCarBean> {

  final InstantOrderPresenter presenter;

  ReturnCarPresenterCallback(InstantOrderPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(ReturnCarBean bean) {
    super.onSuccess(bean);
    presenter.getView().showReturnCarDetail(bean);
  }
}
