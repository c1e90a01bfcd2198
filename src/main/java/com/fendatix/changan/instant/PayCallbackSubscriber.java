package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.PayView;
import com.fendatix.common.base.RxBaseView;

/**
 * Passes the whole pay callback result to the view. The view must implement PayView, or a
 * ClassCastException is thrown.
 */
class PayCallbackSubscriber extends ApiSubscriber<BaseResult<PayCallBackBean>> {

    private final InstantOrderDetailPresenter2 presenter;

    PayCallbackSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> data) {
        super.onSuccess(data);
        presenter.getView().onPayCallback(data);
    }
}
