package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.DeepOrderPriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Callback for OrderPresenter3; the result's data goes to showPayPrice unchecked.
 */
class PriceCallback extends ApiSubscriber<BaseResult<DeepOrderPriceBean>> {
    final OrderPresenter3 presenter;

    PriceCallback(OrderPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<DeepOrderPriceBean> bean) {
        super.onSuccess(bean);
        presenter.getView().showDeepOrderPrice(bean.getData());
    }
}
