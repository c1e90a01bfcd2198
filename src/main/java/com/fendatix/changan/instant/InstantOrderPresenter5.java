/*
 * Drives an order's charging flow through CarShareApi2, with each public method starting one
 * request whose dedicated subscriber routes the reply to the CommonResultView. startOrderAction
 * checks membership and reports whether payment passes, submitVehicleRequest starts charging,
 * submitUnlockRequest stops it, and submitRequest fetches charge info for showPayResult. The
 * services are set in onViewAttached, so no request may be sent before the view is attached, and
 * each subscription is kept in mSubscriptions.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.CommonResultView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class InstantOrderPresenter5 extends RxBasePresenter<CommonResultView> {

    private CarShareApi2 orderService;
    private CarShareApi vehicleService;
    public void startOrderAction(long orderId, int orderType) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        // activityType is always 2 for this check; the caller supplies only orderId and orderType.
        params.put("activityType", 2);
        params.put("orderType", orderType);
        mSubscriptions.add(orderService.checkMemberShip(params)
                .compose(new ResponseTransformer())
                .subscribe(new PassCheckSubscriber2(this, getView())));
    }

    /**
     * Params are sent as the caller built them; unlike startOrderAction, no token is added here.
     */
    public void submitVehicleRequest(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(orderService.startCharge(params)
                .compose(new ResponseTransformer())
                .subscribe(new StartChargeSubscriber(this, getView())));
    }
    public void submitUnlockRequest(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(orderService.stopCharge(params)
                .compose(new ResponseTransformer())
                .subscribe(new ControlCompleteSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        orderService = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        vehicleService = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }

    /**
     * No modal loading is shown for this request, and ResultSubscriber updates the view on both
     * success and business error.
     */
    public void submitRequest(HashMap<String, Object> params) {
        mSubscriptions.add(orderService.getChargeInfo(params)
                .compose(new ResponseTransformer())
                .subscribe(new ResultSubscriber(this, getView())));
    }


}
