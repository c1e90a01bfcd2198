/*
 * Loads charging stations for a city and shows them in a ChargeStationListView through
 * ChargeStationCallback, which also sets hasError. Starting a new load unsubscribes the previous
 * request, so at most one station request is live at a time. The API handle comes from
 * onViewAttached, so loading must follow attachment.
 */
package com.fendatix.changan.account;

import android.text.TextUtils;

import com.fendatix.changan.account2.ChargeStationListView;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

import rx.Subscription;

/**
 * 充电桩列表Presenter
 */

public class ChargeStationPresenter extends RxBasePresenter<ChargeStationListView> {

    private Subscription subscription;
    private CarShareApi2 stationManager;
    /**
     * Package-private so that ChargeStationCallback can write it; it is true after a failed load
     * and false after a non-empty result.
     */
    boolean hasError;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        stationManager = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    public void loadStations(String city) {
        HashMap<String, Object> params = new HashMap<>();
        // The token is added only for a logged-in user; otherwise the request carries only the
        // city.
        if (GlobalContext.getInstance().isLoggedIn()) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        // A null or empty city falls back to a fixed default city name.
        params.put("city", TextUtils.isEmpty(city) ? "重庆市" : city);

        getView().showModalLoading();
        // cancel the previous request before starting a new one
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = stationManager.getNewChargeStations(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new ChargeStationCallback(this,
                        getView()));
        mSubscriptions.add(subscription);
    }

    public boolean isError() {
        return hasError;
    }

}
