/*
 * Receives the one-key instant car reply for HomePresenter. After ApiSubscriber's own success
 * handling, it passes the data straight to the view's displayOneKeyCar.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOneKeyCarBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantOneKeyCarSubscriber extends ApiSubscriber<BaseResult<InstantOneKeyCarBean>> {
  final HomePresenter presenter;

  InstantOneKeyCarSubscriber(HomePresenter presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;
  }


  @Override public void onSuccess(BaseResult<InstantOneKeyCarBean> instantOneKeyCarBeanBaseResult) {
    super.onSuccess(instantOneKeyCarBeanBaseResult);
    // No null or attach check is made, so whatever getData returns reaches the view.
    presenter.getView().displayOneKeyCar(instantOneKeyCarBeanBaseResult.getData());
  }
}
