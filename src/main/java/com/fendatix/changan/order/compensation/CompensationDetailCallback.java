/*
 * Receives the parking compensation detail requested by
 * CompensationPresenter.loadCompensationDetail. After the base subscriber's success handling, it
 * passes the returned bean to the view's displayCompensationDetail.
 */
package com.fendatix.changan.order.compensation;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CompensationDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CompensationDetailCallback extends ApiSubscriber<BaseResult<CompensationDetailBean>> {
    final CompensationPresenter presenter;

    CompensationDetailCallback(CompensationPresenter presenter, RxBaseView context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CompensationDetailBean> baseResult) {
        super.onSuccess(baseResult);
        // getData() is passed through as it is, with no null check.
        presenter.getView().displayCompensationDetail(baseResult.getData());
    }
}
