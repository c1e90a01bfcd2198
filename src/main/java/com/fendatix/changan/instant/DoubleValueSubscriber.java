package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Result handler for InstantOrderPresenter2. It shows the "value" entry of the response data.
 */
class DoubleValueSubscriber extends ApiSubscriber<CommonResultBean<Double>> {

    final InstantOrderPresenter2 presenter;

    DoubleValueSubscriber(InstantOrderPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<Double> response) {
        super.onSuccess(response);
        // The "value" entry must hold a Double or null. An Integer would throw ClassCastException.
        presenter.getView().showTakeCarDistance(response.getData().get("value"));
    }
}
