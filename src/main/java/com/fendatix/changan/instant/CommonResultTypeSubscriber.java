/*
 * Completes InstantOrderPresenter4.submitOrderType: the same type value that was sent to the
 * server as "type" picks which view callback runs once the request succeeds.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CommonResultTypeSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter4 presenter;
    final int type;

    CommonResultTypeSubscriber(InstantOrderPresenter4 instantOrderPresenter4, RxBaseView rxBaseView, int type) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter4;
        this.type = type;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // Only type 4 counts as completion; for example type 4 calls onOrderCompleted, while 1, 3
        // or any other value calls showOrderStarted.
        if (this.type == 4) {
            this.presenter.getView().onOrderCompleted();
        } else {
            this.presenter.getView().showOrderStarted();
        }
    }
}
