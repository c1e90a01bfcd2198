/*
 * Pairs the payment-cycle result with the request parameters that produced it:
 * loadPaymentCycleTypes passes its params map here, and the view receives both together.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class PaymentCycleTypeSubscriber
        extends ApiSubscriber<BaseResult<LongRentPaymentCycleTypeBean>> {

    final LongRentPresenter presenter;
    /**
     * The same map instance the presenter sent, so changes made to it after the request show up
     * when the result arrives.
     */
    final HashMap params;

    PaymentCycleTypeSubscriber(LongRentPresenter presenter, RxBaseView rxBaseView,
            HashMap params) {
        super(rxBaseView);
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onSuccess(BaseResult<LongRentPaymentCycleTypeBean> result) {
        super.onSuccess(result);
        presenter.getView().displayPaymentCycleTypes(result.getData(), params);
    }
}
