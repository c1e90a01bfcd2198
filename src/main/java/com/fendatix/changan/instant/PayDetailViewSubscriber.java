/*
 * Hands the data of a successful pay detail response, unchecked, to showPayDetail on the
 * InstantOrderDetailPresenter2 view. After the base success handling, it behaves exactly as
 * PayDetailSubscriber2 does.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayDetailViewSubscriber extends ApiSubscriber<BaseResult<InstantPayDetailBean>> {

    private final InstantOrderDetailPresenter2 presenter;

    PayDetailViewSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantPayDetailBean> data) {
        super.onSuccess(data);
        presenter.getView().showPayDetail(data.getData());
    }
}
