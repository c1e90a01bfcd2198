/*
 * Sends audit, detail and cancellation requests for unit orders and project orders, and routes
 * each reply to a callback class in this package. onViewAttached fetches the carShareApi and
 * vehicleReportApi managers from ManagerFactory, so each request method assumes a view has
 * attached and that hook has run; before then both fields are null. Each request shows a modal
 * loading indicator and builds a HashMap holding the user's access token plus the order id and
 * usually the order type. It runs the call through ResponseTransformer and subscribes a callback
 * that holds this presenter so it can reach the view again.
 */
package com.fendatix.changan.order.audit;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.VehicleReportApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant2.InstantUnitOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import java.util.HashMap;

public class OrderPresenter extends RxBasePresenter<InstantUnitOrderView> {
    private CarShareApi2 carShareApi;
    private VehicleReportApi vehicleReportApi;

    /**
     * 车企单审核
     *
     * @param unitBookId
     * @param auditState
     * @param orderType
     */
    public void auditUnitOrder(String unitBookId, String auditState, int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();

        // The token is read from GlobalContext each time a request is built, not cached in the
        // presenter.
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("auditState", auditState);
        params.put("unitBookId", unitBookId);
        params.put("orderType", orderType);

        // The subscription joins mSubscriptions, the base presenter's collection. auditState is
        // also handed to UnitAuditCallback, so the success toast can tell approval ("2") from
        // rejection ("3").
        mSubscriptions.add((carShareApi.approveUnitOrder(params))
                .compose(new ResponseTransformer())
                .subscribe(new UnitAuditCallback(this, getView(), auditState)));
    }

    /**
     * 项目单审核
     *
     * @param projectBookId
     * @param auditState
     * @param orderType
     */
    public void auditProjectOrder(String projectBookId, String auditState, int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();

        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("auditState", auditState);
        params.put("projectBookId", projectBookId);
        params.put("orderType", orderType);

        // Same flow as auditUnitOrder, but keyed by projectBookId and answered by
        // ProjectAuditCallback.
        mSubscriptions.add((carShareApi.approveProjectOrder(params))
                .compose(new ResponseTransformer())
                .subscribe(new ProjectAuditCallback(this, getView(), auditState)));
    }

    /**
     * 加载 即时单订单
     *
     * @param unitBookId
     * @param orderType
     */
    public void loadUnitOrder(String unitBookId, int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();

        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("unitBookId", unitBookId);
        params.put("orderType", orderType);

        // Order detail comes from vehicleReportApi rather than carShareApi. UnitOrderCallback
        // copies the member's checkflag onto the returned order before showing it.
        mSubscriptions.add((vehicleReportApi.getAuditDetail(params))
                .compose(new ResponseTransformer())
                .subscribe(new UnitOrderCallback(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // The managers are looked up here, so they exist only once a view has attached.
        carShareApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        vehicleReportApi = ManagerFactory.getFactory().getManager(VehicleReportApi.class);
    }

    public void cancelUnitOrder(String unitBookId, int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();

        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("unitBookId", unitBookId);
        params.put("orderType", orderType);

        // On success, CancelUnitOrderCallback toasts and closes the screen with RESULT_OK.
        carShareApi.cancelUnitOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new CancelUnitOrderCallback(this, getView()));
    }

    public void cancelProjectOrder(String projectBookId, int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();

        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("projectBookId", projectBookId);
        params.put("orderType", orderType);

        // On success, CancelProjectOrderCallback toasts and closes the screen with RESULT_OK.
        carShareApi.cancelProjectOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new CancelProjectOrderCallback(this, getView()));
    }

    /**
     * 加载 项目单订单
     *
     * @param projectBookId
     */
    public void loadProjectOrder(String projectBookId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();

        params.put("access_token", GlobalContext.getInstance().getUserToken());
        // Unlike loadUnitOrder, no orderType is sent here. The reply is shown through the same
        // showInstantUnitOrder view method.
        params.put("projectBookId", projectBookId);

        mSubscriptions.add((vehicleReportApi.getProjectOrderDetail(params))
                .compose(new ResponseTransformer())
                .subscribe(new ProjectOrderCallback(this, getView())));
    }


}
