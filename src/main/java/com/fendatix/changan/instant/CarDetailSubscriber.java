/*
 * Hands the car detail from an InstantPayPresenter request to that presenter's view, after the
 * base ApiSubscriber success handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarDetailSubscriber extends ApiSubscriber<BaseResult<InstantCarDetailBean>> {

    final InstantPayPresenter presenter;

    CarDetailSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCarDetailBean> result) {
        super.onSuccess(result);

        // The data object is passed on as is, with no null check.
        presenter.getView().showCarDetail(result.getData());
    }

    @Override
    public void onBusinessError(BaseResult<InstantCarDetailBean> result, String errorCode, String errorMsg) {
        // Business errors go only to the base handler, so showCarDetail is not called for them.
        super.onBusinessError(result, errorCode, errorMsg);
    }


}
