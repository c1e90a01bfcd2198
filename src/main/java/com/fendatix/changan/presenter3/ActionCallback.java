/*
 * Subscribes to an OrderDetailPresenter request and hands its CommonResultBean to the view's
 * showTestDriveCancelResult.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ActionCallback extends ApiSubscriber<CommonResultBean> {

    final OrderDetailPresenter presenter;

    ActionCallback(OrderDetailPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean stringCommonResult) {
        super.onSuccess(stringCommonResult);
        presenter.getView().showTestDriveCancelResult(stringCommonResult);
    }

    /**
     * A business error sends the response to the same view method as success, after the base
     * handler runs, so that view method must check the result itself.
     */
    @Override
    public void onBusinessError(CommonResultBean response, String errorCode, String errorMsg) {
        super.onBusinessError(response, errorCode, errorMsg);
        presenter.getView().showTestDriveCancelResult(response);
    }
}
