/*
 * Requests the cancellation fee and sends a cancellation with a remark for OrderCancelView.
 * attachView obtains the ApiService from ManagerFactory and must come before both calls. Each call
 * shows the modal loader, sends the service result through ResponseTransformer and stores the
 * subscription in mSubscriptions. PriceFeeSubscriber or CancelWithRemarkSubscriber then updates
 * the view.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.api.ApiService;
import com.fendatix.changan.order.view.OrderCancelView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrderPricePresenter extends RxBasePresenter<OrderCancelView> {

    private ApiService apiService;

    @Override
    public void attachView(OrderCancelView view) {
        super.attachView(view);
        apiService = ManagerFactory.getFactory().getManager(ApiService.class);
    }

    public void cancelOrderWithRemark(String token, String id, boolean isforce, String resid, String otherid, String remarknote) {
        getView().showModalLoading();
        Map query = new HashMap<>();
        query.put("specialId", id);
        // Sent as text, so true becomes "true".
        query.put("force", isforce + "");
        query.put("access_token", token);
        query.put("reasonId", resid);
        query.put("otherReason", otherid);
        // Same fields as OrderActionPresenter.cancelOrder plus this remark, sent through the same
        // cancelRentOrder call.
        query.put("remark", remarknote);

        mSubscriptions.add(apiService.cancelRentOrder(query)
                .compose(new ResponseTransformer())
                .subscribe(new CancelWithRemarkSubscriber(this, getView())));
    }

    public void loadPayFee(String token, String specialId) {
        getView().showModalLoading();
        mSubscriptions.add(apiService.calcCancelRentOrder(token, specialId)
                .compose(new ResponseTransformer())
                .subscribe(new PriceFeeSubscriber(this, getView())));
    }

}
