/*
 * Shows order detail on OrderSubmitPresenter's view and stores it in TravelCache, which
 * InstantOrderPresenter.loadOrderDetail reads when offline.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class OrderDetailCallback extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {

  final OrderSubmitPresenter presenter;
  final boolean flag;

  OrderDetailCallback(OrderSubmitPresenter presenter, RxBaseView view, boolean flag) {
    super(view);
    this.presenter = presenter;
    this.flag = flag;
  }

  @Override
  public void onSuccess(BaseResult<InstantOrderDetailBean> bean) {
    super.onSuccess(bean);

    // Null data skips both the display and the caching, so the cache keeps its earlier value.
    if (bean.getData() != null) {
      presenter.getView().showOrderInfo(bean.getData(), flag);
      TravelCache.putInstantOrderDetail(bean.getData());
    }
  }
}
