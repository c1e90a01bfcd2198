package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Result of OrderPresenter2.commitOrder; resultCode holds the bankType given there and selects the
 * finishOrderFlow branch.
 */
class OrderResultCallback2 extends ApiSubscriber<CommonResultBean> {
    final OrderPresenter2 presenter;
    final int resultCode;

    OrderResultCallback2(OrderPresenter2 presenter, RxBaseView view, int resultCode) {
        super(view);
        this.presenter = presenter;
        this.resultCode = resultCode;
    }
    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        presenter.finishOrderFlow(resultCode);
    }
}
