/*
 * Passes the parking-dot detail from an OrderSubmitPresenter request straight to its view's
 * showDotDetail.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotDetailCallback extends ApiSubscriber<BaseResult<ParkingDotDetailBean>> {

  final OrderSubmitPresenter presenter;

  ParkingDotDetailCallback(OrderSubmitPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<ParkingDotDetailBean> bean) {
    super.onSuccess(bean);

    // The data is passed on as it arrives, null included.
    ParkingDotDetailBean dot = bean.getData();

    presenter.getView().showDotDetail(dot);
  }
}
