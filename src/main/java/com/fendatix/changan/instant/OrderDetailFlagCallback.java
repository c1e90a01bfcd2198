/*
 * Shows order detail on InstantOrderPresenter2's take-car view with the caller's flag. It also
 * saves the detail in TravelCache, the same cache that InstantOrderPresenter reads when offline.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class OrderDetailFlagCallback extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {

  final InstantOrderPresenter2 presenter;
  final boolean flag;

  OrderDetailFlagCallback(InstantOrderPresenter2 presenter, RxBaseView view, boolean flag) {
    super(view);
    this.presenter = presenter;
    this.flag = flag;
  }

  @Override
  public void onSuccess(BaseResult<InstantOrderDetailBean> bean) {
    super.onSuccess(bean);

    // Null data leaves both the view and the cache as they were.
    if (bean.getData() != null) {
      presenter.getView().showTakeCarOrder(bean.getData(), flag);
      TravelCache.putInstantOrderDetail(bean.getData());
    }
  }
}
