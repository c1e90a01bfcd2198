/*
 * Drives payment for a PayResultView with two requests on one API. recharge verifies a payment and
 * reports to RechargeCallbackSubscriber. pay creates a payment whose data RechargePaySubscriber
 * shows. The caller supplies every request parameter, and manager is set only in onViewAttached.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.payment2.PayResultView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class PaymentPresenter extends RxBasePresenter<PayResultView> {

    private CarsharePaymentApi manager;

    /**
     * 充值接口
     */
    public void recharge(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(manager.verifyPay(params)
                .compose(new ResponseTransformer())
                .subscribe(new RechargeCallbackSubscriber(this, getView())));
    }

    /**
     * 创建支付
     */
    public void pay(HashMap<String, Object> map){
        // Returns without a request when no view is attached; recharge has no such check.
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(manager.createPay(map)
        .compose(new ResponseTransformer())
        .subscribe(new RechargePaySubscriber(this,getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        manager = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }
}
