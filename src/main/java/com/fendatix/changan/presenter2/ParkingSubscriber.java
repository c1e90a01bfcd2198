/*
 * Sends the parking-dot data for the home screen to the home presenter's view; the error override
 * only defers to the base class.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingSubscriber extends ApiSubscriber<BaseResult<InstantDotsCarParkingBean>> {

  final HomePresenter presenter;

  ParkingSubscriber(HomePresenter presenter, RxBaseView rxBaseView) {
    super(rxBaseView);
    this.presenter=presenter;
  }

  @Override
  public void handleError(Throwable e) {
    super.handleError(e);
  }

  @Override
  public void onSuccess(BaseResult<InstantDotsCarParkingBean> result) {
    super.onSuccess(result);
    // The data is passed without a null check.
    presenter.getView().displayParkingDots(result.getData());

    long currentTime = System.currentTimeMillis();
  }
}
