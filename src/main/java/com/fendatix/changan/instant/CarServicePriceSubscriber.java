/*
 * Receives the service-price response for ReturnCarPresenter and, on success, passes its data bean
 * unchanged to the view's showServicePrice. Business errors and failures get only the base
 * ApiSubscriber handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CarServicePriceSubscriber extends ApiSubscriber<BaseResult<InstantCarServicePriceBean>>{
    final ReturnCarPresenter presenter;
    CarServicePriceSubscriber(ReturnCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(BaseResult<InstantCarServicePriceBean> result) {
        super.onSuccess(result);
        presenter.getView().showServicePrice( result.getData());
    }

    /**
     * Both error overrides only delegate to super, so the view is never told about a business
     * error or failure from this subscriber.
     */
    @Override
    public void onBusinessError(BaseResult<InstantCarServicePriceBean> result, String code, String message) {
        super.onBusinessError(result, code, message);

    }

    @Override
    public void onFailure(String code, String message) {
        super.onFailure(code, message);
    }
}
