/*
 * Shows order detail from an InstantPayPresenter request on its view and caches it in TravelCache
 * for later offline reads.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class OrderNotifyCallback extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {

  final InstantPayPresenter presenter;

  OrderNotifyCallback(InstantPayPresenter presenter,RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<InstantOrderDetailBean> bean) {
    super.onSuccess(bean);
    // Without data nothing is shown, and the cached detail stays unchanged.
    if (bean.getData() != null) {
      presenter.getView().showOrderInfoDetail(bean.getData());
      TravelCache.putInstantOrderDetail(bean.getData());
    }
  }
}
