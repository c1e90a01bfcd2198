package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Shows the service price returned for an InstantOrderPresenter request.
 */
class ServicePriceSubscriber extends ApiSubscriber<BaseResult<InstantCarServicePriceBean>> {

    private final InstantOrderPresenter presenter;

    ServicePriceSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCarServicePriceBean> data) {
        super.onSuccess(data);
        presenter.getView().showPriceInfo(data.getData());
    }

    /**
     * Business errors and failures get only the inherited handling, and the price display is not
     * updated on either.
     */
    @Override
    public void onBusinessError(BaseResult<InstantCarServicePriceBean> data, String code, String message) {
        super.onBusinessError(data, code, message);
    }

    @Override
    public void onFailure(String code, String message) {
        super.onFailure(code, message);
    }
}
