package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.PayView;
import com.fendatix.common.base.RxBaseView;

class PayResultSubscriber extends ApiSubscriber<BaseResult> {

    final InstantPayPresenter presenter;
    private final InstantOrderDetailPresenter2 presenter2;

    PayResultSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.presenter2 = null;
    }

    /**
     * Same as PaySubscriber: the whole pay result goes to onPayCreated, and the view must implement
     * PayView.
     */
    PayResultSubscriber(InstantOrderDetailPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.presenter2 = presenter;
    }

    @Override
    public void onSuccess(BaseResult result) {
        // The whole result, not just its data, goes to onPayCallBack. The cast requires the view
        // to implement CarDetailView.
        super.onSuccess(result);
        if (presenter2 != null) {
            presenter2.getView().onPayCreated(result);
            return;
        }
        presenter.getView().onPayCallBack(result);
    }
}
