/*
 * Shows a refreshed order detail on InstantOrderDetailPresenter's view and saves it to
 * TravelCache, the same cache InstantOrderPresenter2 falls back to when offline.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class OrderDetailRefreshSubscriber extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {
    final InstantOrderDetailPresenter presenter;

    OrderDetailRefreshSubscriber(InstantOrderDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> result) {
        super.onSuccess(result);
        // A null payload leaves both the view and the cached detail untouched; otherwise the view
        // is updated before the cache is written.
        if (result.getData() != null) {
            presenter.getView().showOrderSummary(result.getData());
            TravelCache.putInstantOrderDetail(result.getData());
        }
    }
}
