/*
 * Shows the DailyPriceBean returned for TakeCarPresenter.submitPaymentByMap, handling it the same
 * way as DailyPriceRefreshSubscriber.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.DailyPriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class DailyPriceSubscriber2 extends ApiSubscriber<DailyPriceBean> {
    final TakeCarPresenter presenter;

    DailyPriceSubscriber2(TakeCarPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DailyPriceBean data) {
        super.onSuccess(data);
        // The bean is passed through unchanged, null included.
        presenter.getView().showDailyPrice(data);
    }
}
