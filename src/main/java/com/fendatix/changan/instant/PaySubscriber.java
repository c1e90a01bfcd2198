package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.PayView;
import com.fendatix.common.base.RxBaseView;

/**
 * Passes the whole pay result, not just its data, to the view. The view must implement PayView or
 * a ClassCastException is thrown.
 */
class PaySubscriber extends ApiSubscriber<BaseResult<PayBean>> {

    private final InstantOrderDetailPresenter2 presenter;

    PaySubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> data) {
        super.onSuccess(data);
        presenter.getView().onPayCreated(data);
    }
}
