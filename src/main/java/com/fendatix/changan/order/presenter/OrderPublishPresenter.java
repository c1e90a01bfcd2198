/*
 * Loads the rent configuration and submits a new rent order for OrderReviewView. attachView
 * fetches the ApiService from ManagerFactory and must run before either call. fetchOrder hands its
 * response to CompleteOrderSubscriber, and publishOrder hands its response to
 * SubmitOrderSubscriber. Both go through ResponseTransformer and keep their subscription in
 * mSubscriptions.
 */
package com.fendatix.changan.order.presenter;

import com.fendatix.changan.api.ApiService;
import com.fendatix.changan.order.view.OrderReviewView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrderPublishPresenter extends RxBasePresenter<OrderReviewView> {

    private ApiService apiService;

    @Override
    public void attachView(OrderReviewView view) {
        super.attachView(view);
        apiService = ManagerFactory.getFactory().getManager(ApiService.class);
    }

    public void fetchOrder(String token) {
        mSubscriptions.add(apiService.getRentConfig(token)
                .compose(new ResponseTransformer())
                .subscribe(new CompleteOrderSubscriber(this, getView())));
    }

    /**
     * The arguments arrive as strings, and the presenter does no conversion or checking.
     * Coordinates, times and mileage are sent exactly as the caller formatted them.
     */
    public void publishOrder(String accessToken, String startTime, String finishTime,
                             String fromLatitude, String fromLongitude,
                             String toLatitude, String toLongitude,
                             String fromAddr, String toAddr,
                             String city, String type,
                             String milage, String share,
                             String mobile, String profile) {
        // Only publishOrder shows the modal loader; fetchOrder runs without one.
        getView().showModalLoading();
        Map<String, String> query = new HashMap<>();
        query.put("access_token", accessToken);
        query.put("startTime", startTime);
        query.put("finishTime", finishTime);
        query.put("fromLatitude", fromLatitude);
        query.put("fromLongitude", fromLongitude);
        query.put("toLatitude", toLatitude);
        query.put("toLongitude", toLongitude);
        query.put("fromAddr", fromAddr);
        query.put("toAddr", toAddr);
        query.put("city", city);
        // The type key is sent as the constant "1".
        query.put("type", "1");
        query.put("milage", milage);
        query.put("share", share);
        query.put("mobile", mobile);
        query.put("profile", profile);

        mSubscriptions.add(apiService.submitRentOrder(query)
                .compose(new ResponseTransformer())
                .subscribe(new SubmitOrderSubscriber(this, getView())));
    }

}
