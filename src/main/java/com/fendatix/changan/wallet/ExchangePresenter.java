/*
 * Redeems an exchange code. exchange shows a modal loader and sends the code, its password and the
 * user token to CarsharePaymentApi.submitRechargeCard. On success, ExchangeSubscriber closes the
 * screen with RESULT_OK. orderApi is set in onViewAttached, so exchange must come after
 * attachment.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

/**
 * 兑换视图逻辑处理
 */
public class ExchangePresenter extends RxBasePresenter<RxBaseView> {
    /**
     * Null until onViewAttached assigns it.
     */
    private CarsharePaymentApi orderApi;

    public void exchange(String number, String password) {
        // There is no isViewAttached check here, so this call needs an attached view.
        getView().showModalLoading();

        // Each request carries the token from GlobalContext under "access_token", and "number" and
        // "password" exactly as given.
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("number", number);
        params.put("password", password);

        // The exchange sends the code as a recharge card, the same call RedPacketPresenter.redeem makes.
        mSubscriptions.add(orderApi.submitRechargeCard(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ExchangeSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();

        orderApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }
}
