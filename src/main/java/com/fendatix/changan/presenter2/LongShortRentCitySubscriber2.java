/*
 * Forwards the rent city data of a successful reply to LongRentPresenter's view through
 * displayRentCity, after ApiSubscriber's own success handling.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class LongShortRentCitySubscriber2 extends ApiSubscriber<BaseResult<LongShortRentCityBean>> {
  final LongRentPresenter presenter;

  LongShortRentCitySubscriber2(LongRentPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;
  }

  @Override public void onSuccess(BaseResult<LongShortRentCityBean> longShortRentCityBeanBaseResult) {
    super.onSuccess(longShortRentCityBeanBaseResult);
    // The data is passed on without a null or attach check.
    presenter.getView().displayRentCity(longShortRentCityBeanBaseResult.getData());
  }
}
