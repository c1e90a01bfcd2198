/*
 * Loads car part entries for the report screen and hands the reply to ReportPartSubscriber.
 * manager is set only in onViewAttached, so loading needs an attached view.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.api.VehicleReportApi;
import com.fendatix.changan.payment2.ReportPartView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class ReportPartPresenter extends RxBasePresenter<ReportPartView> {

    private VehicleReportApi manager;

    public void loadReportParts(boolean more,int bizType,int parentId){
        // The more flag only chooses the view's loading style and is not sent to the server;
        // bizType and parentId go out with the stored token.
        getView().showLoading(more);
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("bizType",bizType);
        params.put("parentId",parentId);
        mSubscriptions.add(manager.getCarParts(params)
        .compose(new ResponseTransformer())
        .subscribe(new ReportPartSubscriber(this,getView())));
    }


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        manager = ManagerFactory.getFactory().getManager(VehicleReportApi.class);
    }
}
