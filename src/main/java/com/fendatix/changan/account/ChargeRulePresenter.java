/*
 * Requests the charge rules with the stored user token and hands the response to
 * ChargeRuleListCallback, which updates a ChargeRuleListView. It calls the same API method as
 * ChargeRuleDataPresenter but takes no error flag.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.ChargeRuleListView;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

/**
 * 计费规则Presenter
 */

public class ChargeRulePresenter extends RxBasePresenter<ChargeRuleListView> {


    /**
     * Assigned only in onViewAttached; loadChargeRules dereferences it, so that method must be
     * called after the view attaches.
     */
    private CarShareApi chargeRuleManager;


    public void loadChargeRules() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(chargeRuleManager.getUserProtocol(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ChargeRuleListCallback(this, getView())));
    }


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        chargeRuleManager = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }
}
