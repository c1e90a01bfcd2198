/*
 * Shows the instant pay detail: after the base ApiSubscriber success handling, the response data
 * goes unchanged to showPayDetail on the InstantOrderDetailPresenter2 view, with no null check.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayDetailSubscriber2 extends ApiSubscriber<BaseResult<InstantPayDetailBean>> {

    private final InstantOrderDetailPresenter2 presenter;

    PayDetailSubscriber2(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantPayDetailBean> data) {
        super.onSuccess(data);
        presenter.getView().showPayDetail(data.getData());
    }
}
