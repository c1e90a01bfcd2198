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
    final InstantOrderCancelPresenter presenter2;

    OrderDetailSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.presenter2 = null;
    }

    OrderDetailSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.presenter2 = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> result) {
        if (presenter2 != null) {
            super.onSuccess(result);
            // Null data leaves both the view and TravelCache unchanged.
            if (result.getData() != null) {
                presenter2.getView().showEvaluateResult(result.getData());
                TravelCache.putInstantOrderDetail(result.getData());
            }
            return;
        }
        super.onSuccess(result);
        // A null payload neither updates the view nor overwrites the cache. The previous cached
        // detail stays available for offline loading.
        if (result.getData() != null) {
            presenter.getView().showOrderInfoDetail(result.getData());
            TravelCache.putInstantOrderDetail(result.getData());
        }
    }
}
