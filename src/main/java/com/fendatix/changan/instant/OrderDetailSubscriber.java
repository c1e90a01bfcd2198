/*
 * Handles an instant order detail response for either a pay presenter or a cancel presenter,
 * chosen by which constructor ran. On either path, non-null data is shown on that presenter's view
 * and then stored with TravelCache.putInstantOrderDetail. OrderSubmitPresenter.loadOrderDetail
 * reads that cached copy back when offline.
 */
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
    final InstantOrderCancelPresenter cancelPresenter;

    OrderDetailSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.cancelPresenter = null;
    }

    OrderDetailSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.cancelPresenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> result) {
        if (cancelPresenter != null) {
            super.onSuccess(result);
            // Null data skips both the view update and the cache write, so this response leaves
            // the cache untouched.
            if (result.getData() != null) {
                cancelPresenter.getView().showEvaluateResult(result.getData());
                TravelCache.putInstantOrderDetail(result.getData());
            }
            return;
        }
        super.onSuccess(result);
        // The pay path uses the same null guard and caching order as the cancel path, but calls
        // showOrderInfoDetail.
        if (result.getData() != null) {
            presenter.getView().showOrderInfoDetail(result.getData());
            TravelCache.putInstantOrderDetail(result.getData());
        }
    }
}
