/*
 * Serves the call-status screen: each public method sends one SelfDrivingApi request with the user
 * token from GlobalContext, passes it through ResponseTransformer and subscribes a subscriber that
 * updates the IntelligentCallStatusView. Three methods keep their latest subscription in a field
 * and cancel it before a repeat call, so a replaced car-list, order or track request stops
 * delivering to the view. api is set in onViewAttached, which must run before any request.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.intelligent.IntelligentCallStatusView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import rx.Subscription;

public class VehiclePresenter extends RxBasePresenter<IntelligentCallStatusView> {

    /**
     * Null until onViewAttached assigns it.
     */
    private SelfDrivingApi api;
    /**
     * Latest findOrderById subscription from queryOrder.
     */
    private Subscription routeCall;
    /**
     * Latest findVehicleInfo subscription from queryCarList.
     */
    private Subscription carListCall;
    /**
     * Latest findVehicleTrack subscription from queryVehicleTrack.
     */
    private Subscription vehicleTrackCall;

    /**
     * 查询车辆信息
     */
    public void queryCarList(String cityId, String userId) {
        if (carListCall != null) {
            carListCall.unsubscribe();
        }
        // userId comes before cityId in this call, and the last two arguments are sent as empty
        // strings.
        carListCall = api.findVehicleInfo(GlobalContext.getInstance().getUserToken(), userId, cityId, "", "")
                .compose(new ResponseTransformer())
                .subscribe(new VehicleCarListSubscriber(this, getView()));
        mSubscriptions.add(carListCall);
    }

    /**
     * 查询车辆同行点
     */
    public void queryRoutePoints(String userId, String vehicleId, String routeId) {
        // This request is not cancelled on repeat, so overlapping calls can each deliver a list to
        // the view.
        mSubscriptions.add(api.findPointByRouteId(GlobalContext.getInstance().getUserToken(), userId, vehicleId, routeId)
                .compose(new ResponseTransformer())
                .subscribe(new RouteListSubscriber(this, getView())));
    }

    /**
     * The reply goes to CreateCallSubscriber, and no loading is shown for this request.
     */
    public void subscribeInfo(String orderId) {
        mSubscriptions.add(api.subscribeInfo(GlobalContext.getInstance().getUserToken(), orderId)
                .compose(new ResponseTransformer())
                .subscribe(new CreateCallSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        api = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    /**
     * 查询订单信息
     */
    public void queryOrder(String orderId) {
        // Cancelling first keeps an older order reply from replacing a newer one on the view.
        if (routeCall != null) {
            routeCall.unsubscribe();
        }
        routeCall = api.findOrderById(GlobalContext.getInstance().getUserToken(), orderId)
                .compose(new ResponseTransformer())
                .subscribe(new OrderSubscriber(this, getView()));
        mSubscriptions.add(routeCall);
    }

    /**
     * Sends placeAnOrder with only the token after showing the modal loading; FaceInfoSubscriber
     * handles the reply.
     */
    public void queryFaceInfo() {
        getView().showModalLoading();
        mSubscriptions.add(api.placeAnOrder(GlobalContext.getInstance().getUserToken())
                .compose(new ResponseTransformer())
                .subscribe(new FaceInfoSubscriber(this, getView())));
    }

    /**
     * Sends getOff; IgnoreResultSubscriber makes no view update for the reply.
     */
    public void submitRecord(String vehicleId, String customerId) {
        mSubscriptions.add(api.getOff(GlobalContext.getInstance().getUserToken(), vehicleId, customerId)
                .compose(new ResponseTransformer())
                .subscribe(new IgnoreResultSubscriber(this, getView())));
    }

    /**
     * ErrorTextSubscriber closes the loading shown here and displays the reply text.
     */
    public void queryCallStatus(String orderId) {
        getView().showModalLoading();
        mSubscriptions.add(api.cancelCreateCallOrder(GlobalContext.getInstance().getUserToken(), orderId)
                .compose(new ResponseTransformer())
                .subscribe(new ErrorTextSubscriber(this, getView())));
    }

    /**
     * 查找用户信息
     */
    public void queryUser() {
        getView().showModalLoading();
        mSubscriptions.add(api.findUserRoleById(GlobalContext.getInstance().getUserToken())
                .compose(new ResponseTransformer())
                .subscribe(new UserInfoSubscriber(this, getView())));
    }

    /**
     * 加载车辆轨迹
     */
    public void queryVehicleTrack(String time, String vehicleId, String carList) {
        if (vehicleTrackCall != null) {
            vehicleTrackCall.unsubscribe();
        }
        // Unlike IntelligentPresenter.loadVehicleTrack, time arrives here already as a string, and
        // carList is sent in place of null.
        vehicleTrackCall = api.findVehicleTrack(GlobalContext.getInstance().getUserToken(), time, vehicleId, carList)
                .compose(new ResponseTransformer())
                .subscribe(new VehicleTrackListSubscriber(this, getView()));
        mSubscriptions.add(vehicleTrackCall);
    }
}
