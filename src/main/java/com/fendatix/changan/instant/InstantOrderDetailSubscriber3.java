/*
 * Handles the order-detail reply requested by InstantOrderPresenter4.queryInstantOrderDetail: a
 * non-null detail is shown together with the caller's isLocal flag and then stored in TravelCache,
 * which that presenter reads back when the device is offline.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.common.base.RxBaseView;

class InstantOrderDetailSubscriber3 extends ApiSubscriber<BaseResult<InstantOrderDetailBean>> {
    final boolean isLocal;
    final InstantOrderPresenter4 presenter;

    InstantOrderDetailSubscriber3(InstantOrderPresenter4 instantOrderPresenter4, RxBaseView rxBaseView, boolean isLocal) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter4;
        this.isLocal = isLocal;
    }

    @Override
    public void onSuccess(BaseResult<InstantOrderDetailBean> baseResult) {
        super.onSuccess(baseResult);
        // With null data nothing is shown and the cache keeps whatever detail it held before.
        if (baseResult.getData() != null) {
            this.presenter.getView().showOrderDetail(baseResult.getData(), this.isLocal);
            TravelCache.putInstantOrderDetail(baseResult.getData());
        }
    }
}
