/*
 * Shows the details of a parking lot fetched by ParkingDotPresenter.loadParkingDotDetail.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotDetailSubscriber2 extends ApiSubscriber<BaseResult<ParkingDotDetailBean>> {
  final ParkingDotPresenter presenter;

  ParkingDotDetailSubscriber2(ParkingDotPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override public void onSuccess(BaseResult<ParkingDotDetailBean> parkingDotDetailBeanBaseResult) {
    super.onSuccess(parkingDotDetailBeanBaseResult);
    // The data goes to displayParkingDotDetail as it is, with no null or attach check.
    ParkingDotDetailBean parkingDotDetailBean=parkingDotDetailBeanBaseResult.getData();
    presenter.getView().displayParkingDotDetail(parkingDotDetailBean);
  }
}
