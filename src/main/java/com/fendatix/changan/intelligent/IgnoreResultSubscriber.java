/*
 * Subscriber for VehiclePresenter.submitRecord whose success handler adds nothing beyond the base
 * ApiSubscriber behaviour, so the reply is not shown on any view.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class IgnoreResultSubscriber extends ApiSubscriber<BaseResult> {

    final VehiclePresenter presenter;

    IgnoreResultSubscriber(VehiclePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult baseResult) {
        super.onSuccess(baseResult);
    }
}
