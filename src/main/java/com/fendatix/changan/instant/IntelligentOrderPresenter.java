/*
 * Loads one order by id through SelfDrivingApi and shows it on IntelligentOrderView via
 * IntelligentOrderSubscriber. The API client is assigned in onViewAttached, so
 * loadIntelligentOrder must run after the view attaches.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.IntelligentOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class IntelligentOrderPresenter extends RxBasePresenter<IntelligentOrderView> {
    private SelfDrivingApi intelligentApi;


    public void loadIntelligentOrder(long orderId) {
        getView().showModalLoading();
        // The token and the order id, converted to a string, are passed as separate arguments
        // rather than in a map.
        mSubscriptions.add(intelligentApi.findOrderById(GlobalContext.getInstance().getUserToken(), String.valueOf(orderId))
                .compose(new ResponseTransformer())
                .subscribe(new IntelligentOrderSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        intelligentApi = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }
}
