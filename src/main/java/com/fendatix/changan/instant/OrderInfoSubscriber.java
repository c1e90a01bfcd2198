/*
 * Hands an order detail fetched for InstantOrderCancelPresenter to the view's showEvaluateResult
 * and stores it in TravelCache for later offline use by InstantOrderPresenter2.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class OrderInfoSubscriber extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {
    final InstantOrderCancelPresenter presenter;

    OrderInfoSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> result) {
        super.onSuccess(result);
        // When the payload is null neither step runs, so the earlier cached detail remains.
        if (result.getData() != null) {
            presenter.getView().showEvaluateResult(result.getData());
            TravelCache.putInstantOrderDetail(result.getData());
        }
    }
}
