/*
 * Shows a loaded test drive order on the OrderDetailPresenter's view after a successful request.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderDetailCallback extends ApiSubscriber<BaseResult<TestDriveOrderBean>> {

    final OrderDetailPresenter presenter;

    OrderDetailCallback(OrderDetailPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<TestDriveOrderBean> testDriveOrderBeanBaseResult) {
        super.onSuccess(testDriveOrderBeanBaseResult);
        // The view gets the unwrapped data of the BaseResult rather than the wrapper, after the
        // base onSuccess has run.
        presenter.getView().showTestDriveOrder(testDriveOrderBeanBaseResult.getData());
    }
}
