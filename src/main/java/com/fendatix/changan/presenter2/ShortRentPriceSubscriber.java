/*
 * Reads "dailyPrice" and "disabledDate" from a map response and shows them as strings on the
 * car-list view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ShortRentPriceSubscriber extends ApiSubscriber<CommonResultBean> {

  final  CarListPresenter presenter;

  ShortRentPriceSubscriber(CarListPresenter presenter, RxBaseView rxBaseView) {
    super(rxBaseView);
    this.presenter = presenter;
  }


  @Override public void onSuccess(CommonResultBean result) {
    super.onSuccess(result);
    // A missing key throws NullPointerException at toString before the view is updated.
    presenter.getView().displayRentMessage(result.getData().get("dailyPrice").toString(), result.getData().get("disabledDate").toString());
  }
}
