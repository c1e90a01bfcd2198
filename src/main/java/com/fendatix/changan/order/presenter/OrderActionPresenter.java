/*
 * Drives three requests about one order for OrderActionView: the cancellation fee, the
 * cancellation itself and a confirmation lookup. attachView fetches the ApiService from
 * ManagerFactory, so it must come before any request. Each call sends the service result through
 * ResponseTransformer and keeps the subscription in mSubscriptions. Its own subscriber then
 * handles the response and updates the view.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.api.ApiService;
import com.fendatix.changan.order.view.OrderActionView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrderActionPresenter extends RxBasePresenter<OrderActionView> {

    private ApiService apiService;

    @Override
    public void attachView(OrderActionView view) {
        super.attachView(view);
        apiService = ManagerFactory.getFactory().getManager(ApiService.class);
    }



    public void loadPayFee(String token, String specialId) {
        // Only the fee request shows the modal loader; cancelOrder and confirmOrder start without
        // one.
        getView().showModalLoading();
        mSubscriptions.add(apiService.calcCancelRentOrder(token, specialId)
                .compose(new ResponseTransformer())
                .subscribe(new PayFeeSubscriber(this, getView())));
    }

    public void cancelOrder(String token, String id, boolean isforce, String resid, String otherid) {
        Map query = new HashMap<>();
        query.put("specialId", id);
        // The boolean is sent as text, so true becomes "true".
        query.put("force", isforce + "");
        query.put("access_token", token);
        query.put("reasonId", resid);
        query.put("otherReason", otherid);

        mSubscriptions.add(apiService.cancelRentOrder(query)
                .compose(new ResponseTransformer())
                .subscribe(new CancelOrderSubscriber(this, getView())));
    }

    public void confirmOrder(String token, String id) {
        mSubscriptions.add(apiService.getSpecialOrderLocale(token, id)
                .compose(new ResponseTransformer())
                .subscribe(new ConfirmOrderSubscriber(this, getView())));
    }


}
