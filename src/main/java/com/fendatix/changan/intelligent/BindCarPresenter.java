/*
 * Sends the getOff request for a route and order, using the current access token. The reply goes
 * to a BindCarCallback, which carries the caller's status through to the countdown view.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.intelligent.IntelligentCountdownView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class BindCarPresenter extends RxBasePresenter<IntelligentCountdownView> {

    private SelfDrivingApi apiService;

    /**
     * Must run after onViewAttached, because apiService is only assigned there. The new
     * subscription joins the inherited mSubscriptions.
     */
    public void bindCar(String routeId, String orderNo, int status){
        mSubscriptions.add(apiService.getOff(GlobalContext.getInstance().getAccessToken(), routeId, orderNo).compose(new ResponseTransformer())
                .subscribe(new BindCarCallback(this, getView(), status)));
    }

    @Override protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }
}
