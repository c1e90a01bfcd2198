package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.PayView;
import com.fendatix.common.base.RxBaseView;

/**
 * Same as PaySubscriber: the whole pay result goes to onPayCreated, and the view must implement
 * PayView.
 */
class PayResultSubscriber extends ApiSubscriber<BaseResult<PayBean>> {

    private final InstantOrderDetailPresenter2 presenter;

    PayResultSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> data) {
        super.onSuccess(data);
        ((PayView) presenter.getView()).onPayCreated(data);
    }
}
