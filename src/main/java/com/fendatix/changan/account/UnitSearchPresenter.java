/*
 * Searches units by name and shows the matches in a UnitListView through UnitListCallback. The API
 * handle is set in onViewAttached, and searchUnits returns at once while the view is detached.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.account2.UnitListView;
import com.fendatix.changan.api.AccountApi;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class UnitSearchPresenter extends RxBasePresenter<UnitListView> {
    private AccountApi unitManager;

    public void searchUnits(String name) {
        if (!isViewAttached()) return;
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Only the name is sent; unlike the other account requests, no access token is added.
        params.put("name", name);
        mSubscriptions.add(unitManager.query(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new UnitListCallback(this,
                        getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        unitManager = ManagerFactory.getFactory().getManager(AccountApi.class);
    }


}
