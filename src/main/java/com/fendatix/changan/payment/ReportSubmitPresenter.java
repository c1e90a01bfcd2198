/*
 * Submits a member's vehicle issue report and passes the reply to ReportSubmitSubscriber. manager
 * is set only in onViewAttached.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.api.VehicleReportApi;
import com.fendatix.changan.payment2.BaseResultView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class ReportSubmitPresenter extends RxBasePresenter<BaseResultView> {

    private VehicleReportApi manager;

    /**
     * 提交问题
     */
    public void submitReport(String token, int issueType, String images,
                             long id, String carId, int scene, String parts, int type, long orderId){
        getView().showModalLoading();
        // Parameter names differ from argument names. issueType goes out as carParts, id as
        // orderId, scene as problemType and type as bizType, while the orderId argument is sent as
        // objectId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token",token);
        params.put("carParts",issueType);
        params.put("images",images);
        params.put("orderId",id);
        params.put("carId",carId);
        params.put("problemType",scene);
        params.put("parts",parts);
        params.put("bizType",type);
        // objectId is added only for a positive orderId, so a value of 0 or below leaves the key
        // out entirely.
        if (orderId>0)params.put("objectId",orderId);
        mSubscriptions.add(manager.putMemberIssue(params)
        .compose(new ResponseTransformer())
        .subscribe(new ReportSubmitSubscriber(this,getView())));

    }


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        manager = ManagerFactory.getFactory().getManager(VehicleReportApi.class);
    }
}
