/*
 * Shows a fetched order detail on InstantOrderDetailPresenter's view and stores it in TravelCache,
 * where InstantOrderPresenter2.loadOrderDetail reads it back when there is no network.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class InstantOrderDetailSubscriber extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {
    final InstantOrderDetailPresenter presenter;

    InstantOrderDetailSubscriber(InstantOrderDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> result) {
        super.onSuccess(result);
        // A null payload skips both the display and the cache write, so the previously cached
        // detail stays in place.
        if (result.getData() != null) {
            presenter.getView().showOrderSummary(result.getData());
            TravelCache.putInstantOrderDetail(result.getData());
        }
    }
}
