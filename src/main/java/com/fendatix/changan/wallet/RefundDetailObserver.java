/*
 * Passes the refund detail from RefundPresenter.loadRefundDetail's reply to the view.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RefoundBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 退款信息显示
 */

class RefundDetailObserver extends ApiSubscriber<BaseResult<RefoundBean>> {

    final RefundPresenter presenter;

    RefundDetailObserver(RefundPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<RefoundBean> entity) {
        // super.onSuccess is not called and there is no attached-view check, so the view must
        // still be present.
        presenter.getView().showRefundResult(entity.getData());
    }
}
