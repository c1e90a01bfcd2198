/*
 * Asks the server for the refund process of one order. cancelOrder builds a one-entry parameter
 * map from the order id, calls getRefundProcess, and lets RefundDetailSubscriber handle the reply.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentRefundView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class CancelOrderPresenter extends RxBasePresenter<LongRentRefundView> {
    /**
     * Set in onViewAttached, so cancelOrder needs the view attached first.
     */
    private RentOrderApi service;

    public void cancelOrder(long orderId) {
        this.getView().showModalLoading();
        // The map carries only "orderId", and the long is autoboxed to a Long.
        HashMap<String, Object> configs = new HashMap<>();
        configs.put("orderId", orderId);
        this.mSubscriptions.add(this.service.getRefundProcess(configs).compose(new ResponseTransformer()).subscribe(new RefundDetailSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        this.service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }
}
