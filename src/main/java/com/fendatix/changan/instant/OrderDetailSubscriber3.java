/*
 * Passes an order-detail reply to the InstantOrderPresenter view's showOrderState with the
 * showDialog flag chosen at subscription, then stores the same detail in TravelCache, the cache
 * InstantOrderPresenter4 falls back on while offline.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class OrderDetailSubscriber3 extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {
    final boolean showDialog;
    final InstantOrderPresenter presenter;

    OrderDetailSubscriber3(InstantOrderPresenter instantOrderPresenter, RxBaseView rxBaseView, boolean showDialog) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter;
        this.showDialog = showDialog;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> baseResult) {
        super.onSuccess(baseResult);
        // A null data field skips both the view update and the cache write, leaving any earlier
        // cached detail in place.
        if (baseResult.getData() != null) {
            this.presenter.getView().showOrderState(baseResult.getData(), this.showDialog);
            TravelCache.putInstantOrderDetail(baseResult.getData());
        }
    }
}
