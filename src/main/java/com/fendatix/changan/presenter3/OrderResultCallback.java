package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * On success, ends the order flow; resultCode chooses the branch in
 * OrderPresenter2.finishOrderFlow, where 2 returns RESULT_OK.
 */
class OrderResultCallback extends ApiSubscriber<CommonResultBean> {
    final OrderPresenter2 presenter;
    final int resultCode;

    OrderResultCallback(OrderPresenter2 presenter, RxBaseView view, int resultCode) {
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
