/*
 * Fetches the user's vehicle operation list with the stored token and hands it to
 * VehicleOperateSubscriber for display.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.api.AccountApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.account2.VehicleOperateView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class VehicleOperatePresenter extends RxBasePresenter<VehicleOperateView> {
    private AccountApi vehicleApi;

    public void loadVehicleOperates() {
        // The map is built before the loading indicator shows, and the token is its only
        // parameter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        getView().showModalLoading();
        mSubscriptions.add(vehicleApi.getVehicleOperate(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new VehicleOperateSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // loadVehicleOperates depends on this client, so call it only after the view attaches.
        vehicleApi = ManagerFactory.getFactory().getManager(AccountApi.class);
    }
}
