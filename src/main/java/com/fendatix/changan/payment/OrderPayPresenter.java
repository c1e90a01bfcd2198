/*
 * Runs the order payment flow for a PayView. All four requests follow the same steps: show a modal
 * loader, call one API, pass the reply through ResponseTransformer, and hand it to a subscriber.
 * recharge verifies payment for PayCompleteSubscriber, submitOrder creates an order for
 * OrderSubmitSubscriber, pay creates a payment for PaySubscriber, and settle freezes the deposit
 * for SimpleResultSubscriber. Both API managers are set in onViewAttached.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.payment2.PayView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class OrderPayPresenter extends RxBasePresenter<PayView> {

    /**
     * Used by recharge, pay and settle; orderManager is used only by submitOrder.
     */
    private CarsharePaymentApi manager;
    private CarShareApi2 orderManager;

    /**
     * 充值接口
     */
    public void recharge(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(manager.verifyPay(params)
                .compose(new ResponseTransformer())
                .subscribe(new PayCompleteSubscriber(this, getView())));
    }

    /**
     * 提交订单
     */
    public void submitOrder(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(orderManager.getOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new OrderSubmitSubscriber(this, getView())));
    }

    /**
     * 支付
     */
    public void pay(HashMap<String, Object> map){
        // pay and settle return without a request when no view is attached; recharge and
        // submitOrder have no such check.
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(manager.createPay(map)
        .compose(new ResponseTransformer())
        .subscribe(new PaySubscriber(this,getView())));
    }

    public void settle(HashMap<String, Object> map){
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(manager.freezeDeposit(map)
        .compose(new ResponseTransformer())
        .subscribe(new SimpleResultSubscriber(this,getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        manager = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
        orderManager = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }
}
