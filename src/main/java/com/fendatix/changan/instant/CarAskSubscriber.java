/*
 * Receives the reply to a plain car request and, after the base ApiSubscriber success handling,
 * passes the whole result to TakeCarPresenter.handleApprovalResult with 0 as the second argument.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarAskBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * use:请车
 */

class CarAskSubscriber extends ApiSubscriber<BaseResult<CarAskBean>>{
    final TakeCarPresenter presenter;

    CarAskSubscriber(TakeCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<CarAskBean> result) {
        super.onSuccess(result);
        presenter.handleApprovalResult(result, 0);

    }

}
