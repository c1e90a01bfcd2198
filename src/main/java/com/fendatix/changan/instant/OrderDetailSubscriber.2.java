package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

/**
 * Shows the evaluation result and refreshes the cached order detail.
 */
class OrderDetailSubscriber extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {
    final InstantOrderCancelPresenter presenter;

    OrderDetailSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> result) {
        super.onSuccess(result);
        // Null data leaves both the view and TravelCache unchanged.
        if (result.getData() != null) {
            presenter.getView().showEvaluateResult(result.getData());
            TravelCache.putInstantOrderDetail(result.getData());
        }
    }
}
