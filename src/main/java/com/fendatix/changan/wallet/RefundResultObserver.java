/*
 * Passes the refund-cancel result from RefundPresenter.submitRefund to the view as is, without
 * base success handling.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 撤销退款
 */

class RefundResultObserver extends ApiSubscriber<CommonResultBean> {

    final RefundPresenter presenter;

    RefundResultObserver(RefundPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean entity) {
        presenter.getView().showRefundStatus(entity);
    }
}
