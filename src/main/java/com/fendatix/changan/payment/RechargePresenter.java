/*
 * Handles recharge for a PayStatusView. recharge verifies a payment, and on success
 * RechargeSuccessSubscriber closes the screen. pay creates a payment whose reply goes to
 * ReservationPaySubscriber. Both methods accept any Map of parameters built by the caller, and
 * manager is set in onViewAttached, so both need an attached view.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.payment2.PayStatusView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.Map;

public class RechargePresenter extends RxBasePresenter<PayStatusView> {


    private CarsharePaymentApi manager;

    /**
     * 充值
     */
    public void recharge(Map<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(manager.verifyPay(map)
                .compose(new ResponseTransformer())
                .subscribe(new RechargeSuccessSubscriber(this, getView())));
    }



    public void pay(Map<String, Object> map){
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(manager.createPay(map)
        .compose(new ResponseTransformer())
        .subscribe(new ReservationPaySubscriber(this,getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        manager = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }
}
