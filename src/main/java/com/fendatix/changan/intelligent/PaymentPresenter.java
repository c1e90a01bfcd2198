/*
 * Runs the payment screen's requests (order lookup, pre-pay, payment and payment verification).
 * Each one is built on SelfDrivingApi, passed through ResponseTransformer and subscribed with a
 * subscriber that updates the IntelligentPayView. Each request method shows the modal loading
 * before sending and adds its subscription to mSubscriptions.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.intelligent.IntelligentPayView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class PaymentPresenter extends RxBasePresenter<IntelligentPayView> {

    /**
     * Assigned in onViewAttached; every request method relies on it being set.
     */
    private SelfDrivingApi api;

    public void queryOrderDetail(String orderId) {
        getView().showModalLoading();
        mSubscriptions.add(api.findOrderById(GlobalContext.getInstance().getUserToken(), orderId)
                .compose(new ResponseTransformer())
                .subscribe(new OrderInfoSubscriber(this, getView())));
    }

    public void createPrePay(String orderId) {
        getView().showModalLoading();
        mSubscriptions.add(api.prePay(GlobalContext.getInstance().getUserToken(), orderId)
                .compose(new ResponseTransformer())
                .subscribe(new PrePaySubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        api = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    /**
     * params is sent as given, and no user token is added here; PayCallBackSubscriber receives the
     * reply.
     */
    public void queryPayCallback(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(api.getPayVerify(params)
                .compose(new ResponseTransformer())
                .subscribe(new PayCallBackSubscriber(this, getView())));
    }

    /**
     * As in queryPayCallback, the caller's map goes straight to api.pay; PaySubscriber closes the
     * loading on success.
     */
    public void createPayment(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(api.pay(params)
                .compose(new ResponseTransformer())
                .subscribe(new PaySubscriber(this, getView())));
    }

}
