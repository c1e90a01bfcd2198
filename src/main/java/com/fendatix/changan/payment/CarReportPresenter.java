/*
 * Loads the issue reports for one car. loadCarReport shows a modal loader, sends the stored user
 * token and carId as request parameters, and passes the reply to CarReportSubscriber, which shows
 * both returned lists. manager is only set in onViewAttached, so loading needs an attached view.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.api.VehicleReportApi;
import com.fendatix.changan.payment2.CarReportView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class CarReportPresenter extends RxBasePresenter<CarReportView> {

    private VehicleReportApi manager;

    /**
     * 获取车辆的问题上报
     */
    public void loadCarReport(long carId){
        getView().showModalLoading();
        HashMap<String , Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("carId",carId);
        mSubscriptions.add(manager.getCarIssue(params)
        .compose(new ResponseTransformer())
        .subscribe(new CarReportSubscriber(this,getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        manager = ManagerFactory.getFactory().getManager(VehicleReportApi.class);
    }
}
