/*
 * Receives the project order detail requested by OrderPresenter.loadProjectOrder. After the base
 * subscriber's success handling, it hands the data to showInstantUnitOrder, the same view method
 * used for unit orders.
 */
package com.fendatix.changan.order.audit;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantUnitOrderBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ProjectOrderCallback extends ApiSubscriber<BaseResult<InstantUnitOrderBean>> {
    final OrderPresenter presenter;

    ProjectOrderCallback(OrderPresenter presenter, RxBaseView context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantUnitOrderBean> baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().showInstantUnitOrder(baseResult.getData());
    }
}
