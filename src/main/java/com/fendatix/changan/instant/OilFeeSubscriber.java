/*
 * Reads the "oilFee" entry from the response data and shows it through the view's showBalance. The
 * data must be non-null, or the get call throws a NullPointerException.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OilFeeSubscriber extends ApiSubscriber<CommonResultBean<Double>> {

    private final InstantOrderPresenter presenter;

    OilFeeSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<Double> data) {
        super.onSuccess(data);
        presenter.getView().showBalance(data.getData().get("oilFee"));
    }
}
