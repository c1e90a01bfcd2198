/*
 * Handles the cancellation-fee response for OrderActionPresenter.loadPayFee. After ApiSubscriber's
 * base handling, it takes the totalFee entry of the data map and shows its text through
 * showMessage.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PayFeeSubscriber extends ApiSubscriber<CommonResultBean> {

    final OrderActionPresenter presenter;

    PayFeeSubscriber(OrderActionPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().showMessage( data.getData().get("totalFee").toString());
    }
}
