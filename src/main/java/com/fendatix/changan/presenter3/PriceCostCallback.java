package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.DeepTestDrivePriceCostBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Callback for PriceCostPresenter.loadPriceCost.
 */
class PriceCostCallback extends ApiSubscriber<BaseResult<DeepTestDrivePriceCostBean>> {
    final PriceCostPresenter presenter;

    PriceCostCallback(PriceCostPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<DeepTestDrivePriceCostBean> data) {
        super.onSuccess(data);
        // getData() is forwarded unchecked, so a null bean reaches showDeepPriceCost as null.
        DeepTestDrivePriceCostBean bean = data.getData();
        presenter.getView().showDeepPriceCost(bean);
    }
}
