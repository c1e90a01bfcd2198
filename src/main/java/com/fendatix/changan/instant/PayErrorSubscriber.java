/*
 * Handles a pay creation response. On success it passes the whole BaseResult, not just its data,
 * to the view's onPayCreated; on failure it runs the base handling and then checks the failure
 * code.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayErrorSubscriber extends ApiSubscriber<BaseResult<PayBean>> {

    private final InstantOrderDetailPresenter2 presenter;

    PayErrorSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayBean> data) {
        super.onSuccess(data);
        presenter.getView().onPayCreated(data);
    }

    @Override
    public void onFailure(String code, String message) {
        // Base failure handling runs before the screen may be finished; code must be non-null
        // because equals is called on it.
        super.onFailure(code, message);
        // Failure code "0001" closes the current screen.
        if (code.equals("0001")) {
            presenter.getView().getRxContext().finish();
        }
    }
}
