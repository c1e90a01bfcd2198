/*
 * Passes calcOrder's payment cycle result to LongRentOrderPresenter's view, together with the
 * request parameters the result was computed from.
 */
package com.fendatix.changan.longrent.presenter;

import android.util.Log;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class PaymentCycleSubscriber extends ApiSubscriber<BaseResult<LongRentPaymentCycleTypeBean>> {
    final LongRentOrderPresenter presenter;
    /**
     * Holds a reference to the same map that was given to calcOrder, so later changes the caller
     * makes to that map also appear here.
     */
    final HashMap params;

    PaymentCycleSubscriber(LongRentOrderPresenter presenter, RxBaseView view, HashMap params) {
        super(view);
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onSuccess(BaseResult<LongRentPaymentCycleTypeBean> result) {
        super.onSuccess(result);
        // Logs the text form of the result at error level before it is displayed.
        Log.e("resultbeancalrorder", "resultbean" + result.getData().toString());
        presenter.getView().displayPaymentCycles(result.getData(), params);
    }
}
