/*
 * Passes the order operation state fetched by CarControlPresenter.checkOrderStatus to the view,
 * but only while the view is still attached; errors go to the inherited ApiSubscriber handlers.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ControlResultSubscriber extends ApiSubscriber<CommonResultBean> {

    final CarControlPresenter presenter;

    ControlResultSubscriber(CarControlPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResult) {
        if (presenter.isViewAttached()) {
            presenter.getView().showCommonResult(commonResult);
        }

    }
}
