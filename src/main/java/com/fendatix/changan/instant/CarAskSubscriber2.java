/*
 * Receives the placeUnitImmediateOrder result started by ApprovalPresenter.submitCarAsk and leaves
 * routing to handleCarAskResult.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarAskBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarAskSubscriber2 extends ApiSubscriber<BaseResult<CarAskBean>> {
    final ApprovalPresenter presenter;

    CarAskSubscriber2(ApprovalPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CarAskBean> data) {
        super.onSuccess(data);
        // Flag 0 is the list position used when the result is ratified with a nonzero state or
        // carries orderId 0.
        presenter.handleCarAskResult(data,0);
    }
}
