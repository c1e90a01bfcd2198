/*
 * Sends remote vehicle commands and signal checks for one long-rent order. sendCommand posts the
 * token, order id and command type, and ControlCommandSubscriber toasts by type. checkSignal first
 * checks the network: when offline it clears the view's rent data without any request. Otherwise
 * it asks for the signal, and SignalCheckSubscriber decides whether to clear.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.api.RentOrderApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.longrent.LongRentResetView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.netstate.NetworkUtils;

import java.util.HashMap;

public class VehicleControlPresenter extends
        RxBasePresenter<LongRentResetView> {

    /**
     * Set in onViewAttached, so both methods need an attached view.
     */
    private RentOrderApi service;

    public void sendCommand(long orderId, int type) {
        getView().showModalLoading();
        HashMap<String, Object> configs = new HashMap<>();
        configs.put("access_token", GlobalContext.getInstance().getUserToken());
        configs.put("orderId", orderId);
        configs.put("type", type);
        mSubscriptions.add(service.sendRemoteCommand(configs).compose(new ResponseTransformer()).subscribe
                (new ControlCommandSubscriber(this, getView(), type)));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        service = ManagerFactory.getFactory().getManager(RentOrderApi.class);
    }

    public void checkSignal(long orderId) {
        // The offline check comes before the loading state, so no modal loading is shown on this
        // early return.
        if (!NetworkUtils.isConnectedByState(getView().getViewContext())) {
            getView().clearRentData();
            return;
        }
        getView().showModalLoading();
        HashMap<String, Object> configs = new HashMap<>();
        configs.put("access_token", GlobalContext.getInstance().getUserToken());
        configs.put("orderId", orderId);
        mSubscriptions.add(service.sendRemoteSignal(configs).compose(new ResponseTransformer()).subscribe(new SignalCheckSubscriber(this, getView())));
    }
}
