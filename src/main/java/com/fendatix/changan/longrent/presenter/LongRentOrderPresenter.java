/*
 * Drives the long-rent order form through three requests, each under a modal loading state.
 * loadPaymentCycle sends configs to calcOrder and gives the view both the result and those
 * configs. createOrder posts configs and opens the new order's detail screen. loadAgreement
 * fetches a protocol through the car-share API and opens it in a web screen. Both API handles are
 * set in onViewAttached, so every call must come after attachment.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.longrent.LongRentPaymentCycleView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class LongRentOrderPresenter extends
        RxBasePresenter<LongRentPaymentCycleView> {

    private RentOrderApi service;
    /**
     * Used only by loadAgreement; the order calls go through service.
     */
    private CarShareApi otherService;

    public void loadPaymentCycle(HashMap<String, Object> configs) {
        getView().showModalLoading();
        mSubscriptions.add(service.calcOrder(configs).compose(new ResponseTransformer())
                .subscribe(new PaymentCycleSubscriber(this, getView(), configs)));
    }

    public void createOrder(HashMap<String, Object> configs) {
        getView().showModalLoading();
        mSubscriptions.add(service.createOrder(configs).compose(new ResponseTransformer())
                .subscribe(new OrderCreatedSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        otherService = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }

    public void loadAgreement() {
        getView().showModalLoading();
        HashMap<String, Object> configs = new HashMap<>();
        // The token is read at call time, so the current user's token is the one sent.
        configs.put("access_token", GlobalContext.getInstance().getUserToken());
        configs.put("type", 3);
        mSubscriptions
                .add(
                otherService.getProtocol((Map) configs).
                        compose(new ResponseTransformer()).subscribe(new WebPageSubscriber(this, getView()))
        );
    }
}
