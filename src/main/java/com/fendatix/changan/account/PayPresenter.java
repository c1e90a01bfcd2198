/*
 * Drives a PaymentBalanceView through three requests. loadPayInfo calls calculate on the violation
 * API and MoneyCallback shows the amount. submitPayment creates a payment whose data PayCallback
 * shows. loadPayResult verifies a payment, after which PayResultCallback asks the view to refresh.
 * Each shows modal loading first and adds its subscription to mSubscriptions. Both API handles are
 * set in onViewAttached, so none of the three may run before attachment.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.PaymentBalanceView;
import com.fendatix.changan.api.CarViolationApi;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 支付Presenter
 */
public class PayPresenter extends RxBasePresenter<PaymentBalanceView> {
    private CarViolationApi accountManager;
    private CarsharePaymentApi payManager;

    public void loadPayInfo(String total) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());

        // The total argument is sent under the key id.
        params.put("id", total);
        mSubscriptions.add(accountManager.calculate(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new MoneyCallback(this,
                        getView())));
    }


    /**
     * 支付信息提交
     */
    public void submitPayment(HashMap<String, Object> params) {
        // Unlike the other two request methods, this one returns without any effect when the view
        // is detached.
        if (!isViewAttached()) return;
        getView().showModalLoading();

        mSubscriptions.add(payManager.createPay(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayCallback(this,
                        getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        accountManager = ManagerFactory.getFactory().getManager(CarViolationApi.class);
        payManager = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }

    public void loadPayResult(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(payManager.verifyPay(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayResultCallback(this,
                        getView())));
    }

}
