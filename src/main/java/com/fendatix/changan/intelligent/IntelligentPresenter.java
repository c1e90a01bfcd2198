/*
 * Drives the home screen: each request method calls SelfDrivingApi, usually with the user's token
 * from GlobalContext, passes the result through ResponseTransformer and subscribes a subscriber or
 * callback that updates the IntelligentHomeView. Most of them show a modal loading before sending.
 * Every subscription is added to mSubscriptions from RxBasePresenter, and three requests also keep
 * their latest subscription in a field so that a repeat call cancels the previous one. api is
 * assigned only in onViewAttached, so each request depends on the view having been attached first.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.changan.view.intelligent.IntelligentHomeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.netstate.NetworkUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntelligentPresenter extends RxBasePresenter<IntelligentHomeView> {

    /**
     * Null until onViewAttached assigns it.
     */
    private SelfDrivingApi api;
    /**
     * Latest findPointByRouteId subscription from queryOrderStatus, kept so the next call can
     * cancel it.
     */
    private Subscription orderCall;
    /**
     * Latest findRoutesByCityId subscription from queryPayInfo, cancelled when that method runs
     * again.
     */
    private Subscription carInfoCall;
    /**
     * Latest findVehicleTrack subscription from loadVehicleTrack, cancelled before each new track
     * request.
     */
    private Subscription trackCall;

    /**
     * Shows the modal loading, then sends createCallOrder with the user token and the three ids;
     * CallUserCallback receives the reply.
     */
    public void queryCarStatus(String creatorId, String customerId, String orderId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.add(api.createCallOrder(GlobalContext.getInstance().getUserToken(),creatorId,customerId,orderId)
                .compose(new ResponseTransformer())
                .subscribe(new CallUserCallback(this, getView())));
    }

    public void queryOrderStatus(String userId,String vehicleId,String duration) {
        getView().showModalLoading();
        // Cancelling the previous request first means a slower earlier reply cannot reach the view
        // after a newer one has been requested.
        if (orderCall != null) {
            orderCall.unsubscribe();
        }
        // duration is sent as the fourth argument of findPointByRouteId, and FindPointCallback
        // handles the result.
        orderCall = api.findPointByRouteId(GlobalContext.getInstance().getUserToken(),userId,vehicleId,duration)
                .compose(new ResponseTransformer())
                .subscribe(new FindPointCallback(this, getView()));
        mSubscriptions.add(orderCall);
    }

    public void queryPayInfo(String token, String vehicleId, String userId) {
        getView().showModalLoading();
        // Same cancel-then-replace pattern as queryOrderStatus, tracked through carInfoCall.
        if (carInfoCall != null) {
            carInfoCall.unsubscribe();
        }
        // The GlobalContext user token goes first and the token parameter second, followed by
        // vehicleId and userId.
        carInfoCall = api.findRoutesByCityId(GlobalContext.getInstance().getUserToken(), token, vehicleId, userId)
                .compose(new ResponseTransformer())
                .subscribe(new PointInfoCallback(this, getView()));
        mSubscriptions.add(carInfoCall);
    }

    /**
     * Sends cancelCipOrder with the given id and opens no modal loading; OperateResultSubscriber
     * turns the reply's success flag into the view's loading visibility.
     */
    public void queryUserInfo(String id) {
        mSubscriptions.add(api.cancelCipOrder(GlobalContext.getInstance().getUserToken(), id)
                .compose(new ResponseTransformer())
                .subscribe(new OperateResultSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Obtains the SelfDrivingApi instance from ManagerFactory; this must happen before any
        // request method runs, because api starts out null.
        api = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    /**
     * Unlike the token-based calls, getHostInfo takes a parameter map holding only cityName, and
     * RentCityCallback receives its reply.
     */
    public void queryCityInfo(String cityName) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityName", cityName);
        mSubscriptions.add(api.getHostInfo(params)
                .compose(new ResponseTransformer())
                .subscribe(new RentCityCallback(this, getView())));
    }

    /**
     * 查询用户权限
     */
    public void queryUserPrivilege() {
        getView().showModalLoading();
        // When the privilege matches, UserPrivilegeSubscriber chains into queryCallList, so the
        // loading shown here can stay up across both requests.
        mSubscriptions.add(api.isNeedGuide(GlobalContext.getInstance().getUserToken())
                .compose(new ResponseTransformer())
                .subscribe(new UserPrivilegeSubscriber(this, getView())));
    }

    /**
     * 加载提示
     */
    public void loadHomeTips(String cityCode) {
        // 无网络时使用缓存的提示
        if (!NetworkUtils.isConnectedByState(getView().getViewContext())) {
            // If nothing has been cached yet, the view is left as it is; in either case no request
            // is sent while offline.
            List<HomeTipBean> homeTipBeans = TravelCache.getHomeTips();
            if (homeTipBeans != null)
                getView().showHomeTips((ArrayList<HomeTipBean>) homeTipBeans);
            return;
        }
        // Online, getTopMessage takes only the city code and no user token.
        mSubscriptions.add(api.getTopMessage(cityCode)
                .compose(new ResponseTransformer())
                .subscribe(new HomeTipSubscriber(this, getView())));
    }

    /**
     * The findAppointment reply goes to CipBesSubscriber, and no loading indicator is shown for
     * this request.
     */
    public void queryOrderInfo(String id) {
        mSubscriptions.add(api.findAppointment(GlobalContext.getInstance().getUserToken(), id)
                .compose(new ResponseTransformer())
                .subscribe(new CipBesSubscriber(this, getView())));
    }

    /**
     * Also reached from UserPrivilegeSubscriber when the privilege matches; UserTypeCallback
     * receives the findUserRoleById reply.
     */
    public void queryCallList() {
        getView().showModalLoading();
        mSubscriptions.add(api.findUserRoleById(GlobalContext.getInstance().getUserToken())
                .compose(new ResponseTransformer())
                .subscribe(new UserTypeCallback(this, getView())));
    }

    /**
     * 加载车辆轨迹
     */
    public void loadVehicleTrack(int time, String vehicleId) {
        // Cancelling the earlier track request stops a track for a previous vehicle or time from
        // arriving after the new one.
        if (trackCall != null) {
            trackCall.unsubscribe();
        }
        // time is sent as its decimal string, so 15 becomes "15", and the fourth argument is null;
        // vehicleId is also given to VehicleTrackSubscriber so the view knows which vehicle the
        // track belongs to.
        trackCall = api.findVehicleTrack(GlobalContext.getInstance().getUserToken(), String.valueOf(time), vehicleId, null)
                .compose(new ResponseTransformer())
                .subscribe(new VehicleTrackSubscriber(this, getView(), vehicleId));
        mSubscriptions.add(trackCall);
    }

}
