/*
 * Handles the cancellation-fee response for OrderPricePresenter.loadPayFee. After ApiSubscriber's
 * base handling, it takes the totalFee entry of the data map and shows its text through
 * showMessage.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PriceFeeSubscriber extends ApiSubscriber<CommonResultBean> {

    final OrderPricePresenter presenter;

    PriceFeeSubscriber(OrderPricePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().showMessage( data.getData().get("totalFee").toString());
    }
}
