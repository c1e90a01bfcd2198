/*
 * Hands the daily-price-by-term result to the long-rent view; fetchPaymentInfo creates this
 * subscriber after showing modal loading, and the base success handling runs before the display
 * call.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentDailyPriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class LongRentDailyPriceSubscriber extends ApiSubscriber<BaseResult<LongRentDailyPriceBean>> {

    final LongRentPresenter presenter;

    LongRentDailyPriceSubscriber(LongRentPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override public void onSuccess(BaseResult<LongRentDailyPriceBean> result) {
        super.onSuccess(result);
        presenter.getView().displayDailyPrice(result.getData());
    }
}
