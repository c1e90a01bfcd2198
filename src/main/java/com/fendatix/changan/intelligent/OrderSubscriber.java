/*
 * Handles the findOrderById reply started by VehiclePresenter.queryOrder and shows its
 * IntelligentOrderInfoBean on the call-status view.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderSubscriber extends ApiSubscriber<BaseResult<IntelligentOrderInfoBean>> {

    final VehiclePresenter presenter;

    OrderSubscriber(VehiclePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentOrderInfoBean> orderInfoBeanBaseResult) {
        super.onSuccess(orderInfoBeanBaseResult);
        // queryOrder unsubscribes the previous request before starting a new one, so a replaced
        // query no longer reaches this point once cancelled.
        presenter.getView().showOrderInfo(orderInfoBeanBaseResult.getData());
    }
}
