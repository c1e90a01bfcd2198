/*
 * After createOrder succeeds, reads the new order id from the response data and opens the
 * long-rent order detail screen for it. It then finishes the form screen, so Back does not return
 * to it.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.longshortrent.LongRentOrderDetailActivity;
import com.fendatix.common.base.RxBaseView;

class OrderCreatedSubscriber extends ApiSubscriber<CommonResultBean<Long>> {
    final LongRentOrderPresenter presenter;

    OrderCreatedSubscriber(LongRentOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<Long> longCommonResultBean) {
        super.onSuccess(longCommonResultBean);
        // The data is looked up by name, and the Long stored under "longRentOrderId" is unboxed to
        // a primitive here.
        long orderId = longCommonResultBean.getData().get("longRentOrderId");
        presenter.getView().getViewContext().startActivity(LongRentOrderDetailActivity.newIntent(orderId));
        presenter.getView().getViewContext().finish();
    }
}
