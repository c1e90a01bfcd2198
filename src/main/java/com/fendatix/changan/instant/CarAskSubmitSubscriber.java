/*
 * Receives the bookProjectOrder result started by ApprovalPresenter.submitApprovalCancel and
 * leaves all routing to the presenter's handleCarAskResult.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.CarAskBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarAskSubmitSubscriber extends ApiSubscriber<BaseResult<CarAskBean>> {
    final ApprovalPresenter presenter;

    CarAskSubmitSubscriber(ApprovalPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<CarAskBean> data) {
        super.onSuccess(data);
        // Flag 1 is the list position opened when the result is ratified with a nonzero state or
        // carries orderId 0.
        presenter.handleCarAskResult(data, 1);
    }
}
