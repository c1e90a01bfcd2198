/*
 * Sends a service-price response to one of two views. With an InstantOrderPresenter it calls
 * showPriceInfo; with an OrderSubmitPresenter it calls showServicePriceInfo. Business errors and
 * failures go to the base ApiSubscriber handling whichever presenter is set.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ServicePriceSubscriber extends ApiSubscriber<BaseResult<InstantCarServicePriceBean>> {

    final OrderSubmitPresenter presenter;
    final InstantOrderPresenter orderPresenter;

    ServicePriceSubscriber(OrderSubmitPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.orderPresenter = null;
    }

    ServicePriceSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.orderPresenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCarServicePriceBean> result) {
        // orderPresenter is non-null only after the second constructor. The early return keeps the
        // presenter field, null in that case, from being dereferenced.
        if (orderPresenter != null) {
            super.onSuccess(result);
            orderPresenter.getView().showPriceInfo(result.getData());
            return;
        }
        super.onSuccess(result);
        presenter.getView().showServicePriceInfo(result.getData());
    }

    @Override
    public void onBusinessError(BaseResult<InstantCarServicePriceBean> result, String errorCode, String errorMsg) {
        // Both branches make the same base call, so business errors are handled identically for
        // either presenter and neither view method is called.
        if (orderPresenter != null) {
            super.onBusinessError(result, errorCode, errorMsg);
            return;
        }
        super.onBusinessError(result, errorCode, errorMsg);

    }

    @Override
    public void onFailure(String errorCode, String message) {
        // Failures likewise reach the base handler unchanged on both paths, and no view method
        // runs.
        if (orderPresenter != null) {
            super.onFailure(errorCode, message);
            return;
        }
        super.onFailure(errorCode, message);
    }
}
