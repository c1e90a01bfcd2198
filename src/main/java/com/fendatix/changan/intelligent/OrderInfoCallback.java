/*
 * Completes OrderPresenter.cancelOrder, which looks the order up by id. On success it closes the
 * modal loading that method opened, then passes the IntelligentOrderInfoBean to
 * showEvaluateResult.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderInfoCallback extends ApiSubscriber<BaseResult<IntelligentOrderInfoBean>> {

    final OrderPresenter presenter;

    OrderInfoCallback(OrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentOrderInfoBean> result) {
        super.onSuccess(result);
        presenter.getView().closeModalLoading();
        presenter.getView().showEvaluateResult(result.getData());
    }
}
