/*
 * Passes a payment response to one of two views: an InstantOrderDetailPresenter2 view through
 * onPayCreated, or an InstantPayPresenter view through onPayCallBack. The choice depends on
 * whether the constructor set detailPresenter.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.PayView;
import com.fendatix.common.base.RxBaseView;

class PayResultSubscriber extends ApiSubscriber<BaseResult> {

    final InstantPayPresenter presenter;
    private final InstantOrderDetailPresenter2 detailPresenter;

    PayResultSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.detailPresenter = null;
    }

    PayResultSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.detailPresenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult result) {
        // The whole result, not just its data, goes to onPayCallBack. The view must implement
        // CarDetailView.
        super.onSuccess(result);
        // Base success handling has already run once for both paths. The branch then picks only
        // the view callback.
        if (detailPresenter != null) {
            detailPresenter.getView().onPayCreated(result);
            return;
        }
        presenter.getView().onPayCallBack(result);
    }
}
