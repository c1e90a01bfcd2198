/*
 * When a CommonResultBean request succeeds, tells the InstantOrderPresenter2 view that car pickup
 * has started. ObjectResultSubscriber does the same for a BaseResult<Object> response.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CommonResultSubscriber2 extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter2 presenter;

    CommonResultSubscriber2(InstantOrderPresenter2 presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        presenter.getView().onTakeCarStarted();
    }
}
