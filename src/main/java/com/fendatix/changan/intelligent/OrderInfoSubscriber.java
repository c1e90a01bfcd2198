/*
 * Ends the modal loading opened by PaymentPresenter.queryOrderDetail in each of the three handlers
 * it overrides. A successful reply shows the order on the pay view, while a thrown error or a
 * business error switches the view to its pay-loading state instead.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderInfoSubscriber extends ApiSubscriber<BaseResult<IntelligentOrderInfoBean>> {

    final PaymentPresenter presenter;

    OrderInfoSubscriber(PaymentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleError(Throwable e) {
        // The base error handling runs first, then the view is updated.
        super.handleError(e);
        presenter.getView().closeModalLoading();
        presenter.getView().showPayLoading();
    }

    @Override
    public void onSuccess(BaseResult<IntelligentOrderInfoBean> entity) {
        super.onSuccess(entity);
        presenter.getView().closeModalLoading();
        presenter.getView().showOrderInfo(entity.getData());
    }

    @Override
    public void onBusinessError(BaseResult<IntelligentOrderInfoBean> entity, String code, String text) {
        // Handled the same way as handleError, so the screen ends in the same state whichever of
        // the two error paths is reached.
        super.onBusinessError(entity, code, text);
        presenter.getView().closeModalLoading();
        presenter.getView().showPayLoading();
    }
}
