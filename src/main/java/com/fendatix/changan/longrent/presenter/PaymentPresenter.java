/*
 * Runs the payment steps for a LongRentPaymentView over two APIs fetched on attach:
 * CarsharePaymentApi for verifyPay and createPay, RentOrderApi for payOrder and payCallback. Each
 * method shows a modal loading, adds the call to mSubscriptions and hands the result to a
 * subscriber. The view gets onPaySuccess after verifyPay or payCallback, and displayPayInfo after
 * createPay or payOrder.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.longrent.LongRentPaymentView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class PaymentPresenter extends RxBasePresenter<LongRentPaymentView> {
    private RentOrderApi longRentApi;
    private CarsharePaymentApi payApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        longRentApi = ManagerFactory.getFactory().getManager(RentOrderApi.class);
        // Both APIs are set only here, so no load method may run before the view attaches.
        payApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }

    public void loadPayment(HashMap<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(payApi.verifyPay(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayCallBackSubscriber(PaymentPresenter.this, getView())));
    }

    public void loadPayCallBack(HashMap<String, Object> map) {
        // This is the only method that returns early without an attached view, so here getView is
        // never reached without one.
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(payApi.createPay(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayBeanSubscriber(PaymentPresenter.this, getView())));
    }

    public void loadRefund(HashMap<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(longRentApi.payOrder(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayResultSubscriber(PaymentPresenter.this, getView())));
    }

    public void loadCommonResult(HashMap<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(longRentApi.payCallback(map)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayCommonResultSubscriber(PaymentPresenter.this, getView())));
    }

}
