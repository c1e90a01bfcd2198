/*
 * Shows a fetched instant-order detail on the InstantOrderPresenter's view and then stores it in
 * TravelCache.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class InstantOrderDetailSubscriber2 extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {
    final InstantOrderPresenter presenter;
    /**
     * Passed unchanged to showOrderState along with the detail.
     */
    final boolean refresh;

    InstantOrderDetailSubscriber2(InstantOrderPresenter presenter, RxBaseView view, boolean refresh) {
        super(view);
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> data) {
        super.onSuccess(data);
        // A reply without data updates neither the view nor the cache, so the cached detail stays
        // as it was.
        if (data.getData() != null) {
            presenter.getView().showOrderState(data.getData(), refresh);
            TravelCache.putInstantOrderDetail(data.getData());
        }
    }
}
