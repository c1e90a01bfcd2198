/*
 * Drives the order screen through three requests. fetchRoutes loads the vehicles for a route into
 * CarListCallback, confirmOrder submits a vehicle choice behind the modal loading, and
 * fetchDefaultCar loads an order for OrderDetailCallback. apiService is set in onViewAttached, so
 * these calls need an attached view.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.intelligent.IntelligentOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

public class RouteCarPresenter extends RxBasePresenter<IntelligentOrderView> {

    private SelfDrivingApi apiService;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    public void fetchRoutes(String routeId){
        mSubscriptions.add(apiService.findVehicleInfo(GlobalContext.getInstance().getAccessToken(),routeId,"","","")
                .compose(new ResponseTransformer())
                .subscribe(new CarListCallback(this, getView())));
    }

    public void confirmOrder(String sheetNo, String vehicleId) {
        getView().showModalLoading();
        // The API receives vehicleId before sheetNo, which is the reverse of this method's
        // parameter order.
        mSubscriptions.add(apiService.confirmOrder(GlobalContext.getInstance().getAccessToken(),vehicleId,sheetNo)
                .compose(new ResponseTransformer())
                .subscribe(new OrderSureCallback(this, getView())));
    }

    public void fetchDefaultCar(){
        // The order id sent is always the fixed string "530", never a value from the caller.
        mSubscriptions.add(apiService.findOrderById(GlobalContext.getInstance().getAccessToken(),"530")
                .compose(new ResponseTransformer())
                .subscribe(new OrderDetailCallback(this, getView())));
    }
}
