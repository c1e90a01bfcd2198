/*
 * Passes the InstantPayDetailBean from a successful InstantOrderDetailPresenter2 request to the
 * view's showPayDetail.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayDetailSubscriber extends ApiSubscriber<BaseResult<InstantPayDetailBean>> {
    final InstantOrderDetailPresenter2 presenter;

    PayDetailSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantPayDetailBean> data) {
        super.onSuccess(data);
        // getData is forwarded directly, so the view receives null if the payload is missing.
        presenter.getView().showPayDetail(data.getData());
    }
}
