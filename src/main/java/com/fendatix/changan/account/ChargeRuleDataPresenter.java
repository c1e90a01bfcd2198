/*
 * Requests the charge rules with the stored user token and routes the result through
 * ChargeRuleCallback to a ChargeRuleView. The API handle is set only in onViewAttached, so
 * loadChargeRuleList needs an attached view. The subscription is added to mSubscriptions, which
 * the base presenter holds.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.ChargeRuleView;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 计费规则Presenter
 */

public class ChargeRuleDataPresenter extends RxBasePresenter<ChargeRuleView> {


    private CarShareApi chargeRuleManager;


    /**
     * error is not read here; it is passed to ChargeRuleCallback, which gives it to showError if
     * the request fails.
     */
    public void loadChargeRuleList(boolean error) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(chargeRuleManager.getUserProtocol(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ChargeRuleCallback(this, getView(), error)));
    }


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        chargeRuleManager = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }
}
