/*
 * Handles an instant order detail response for InstantOrderDetailPresenter2. After the base
 * success handling, non-null detail data is shown through showPayOrder and then stored in
 * TravelCache.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class OrderDetailSubscriber2 extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {

    private final InstantOrderDetailPresenter2 presenter;

    OrderDetailSubscriber2(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> data) {
        super.onSuccess(data);
        // An empty result neither updates the view nor overwrites the cached detail.
        if (data.getData() != null) {
            presenter.getView().showPayOrder(data.getData());
            TravelCache.putInstantOrderDetail(data.getData());
        }
    }
}
