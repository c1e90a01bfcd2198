package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Delivers the result of an order status query to the OrderDetailPresenter's view through
 * showTestDriveResult.
 */
class AttachedResultCallback extends ApiSubscriber<CommonResultBean> {

    final OrderDetailPresenter presenter;

    AttachedResultCallback(OrderDetailPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean booleanCommonResult) {
        // A result that arrives after the view has detached is dropped instead of being shown.
        if (presenter.isViewAttached()) {
            presenter.getView().showTestDriveResult(booleanCommonResult);
        }
    }
}
