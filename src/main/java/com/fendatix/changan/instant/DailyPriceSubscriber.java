/*
 * Subscribes to a DailyPriceBean reply for TakeCarPresenter; on success it runs only the base
 * ApiSubscriber handling and passes nothing to the view.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.DailyPriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class DailyPriceSubscriber extends ApiSubscriber<DailyPriceBean> {
    final TakeCarPresenter presenter;

    DailyPriceSubscriber(TakeCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(DailyPriceBean model) {
        super.onSuccess(model);

    }
}
