/*
 * Receives the reply of VehiclePresenter.subscribeInfo and hands its IntelligentCreateCallBean to
 * the call-status view through showCreateCall.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentCreateCallBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CreateCallSubscriber extends ApiSubscriber<BaseResult<IntelligentCreateCallBean>> {

    final VehiclePresenter presenter;

    CreateCallSubscriber(VehiclePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentCreateCallBean> result) {
        super.onSuccess(result);
        // No modal loading is closed here, and subscribeInfo opens none before its request.
        presenter.getView().showCreateCall(result.getData());
    }
}
