package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

/**
 * 获取即时订单的详情
 */
class OrderDetailSubscriber extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {

    final InstantPayPresenter presenter;

    OrderDetailSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> result) {
        super.onSuccess(result);
        // A null payload neither updates the view nor overwrites the cache. The previous cached
        // detail stays available for offline loading.
        if (result.getData() != null) {
            presenter.getView().showOrderInfoDetail(result.getData());
            TravelCache.putInstantOrderDetail(result.getData());
        }
    }
}
