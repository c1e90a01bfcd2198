package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.CarDetailView;
import com.fendatix.common.base.RxBaseView;

class PayResultSubscriber extends ApiSubscriber<BaseResult<PayCallBackBean>> {

    final InstantPayPresenter presenter;

    PayResultSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<PayCallBackBean> result) {
        // The whole result, not just its data, goes to onPayCallBack. The cast requires the view
        // to implement CarDetailView.
        super.onSuccess(result);
        ((CarDetailView) presenter.getView()).onPayCallBack(result);
    }
}
