/*
 * Shows the DailyPriceBean returned for TakeCarPresenter.queryPriceDetail, after the base handling
 * in super.onSuccess.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.DailyPriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class DailyPriceRefreshSubscriber extends ApiSubscriber<DailyPriceBean> {
    final TakeCarPresenter presenter;

    DailyPriceRefreshSubscriber(TakeCarPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DailyPriceBean data) {
        super.onSuccess(data);
        // The whole bean is handed over, and the view decides how to render it.
        presenter.getView().showDailyPrice(data);
    }
}
