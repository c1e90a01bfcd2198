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

import j.Za;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the intelligent home screen; each query sends its response to a subscriber in this
 * package.
 */
public class IntelligentPresenter extends RxBasePresenter<IntelligentHomeView> {

    /**
     * Set in onViewAttached, so every query needs the view attached first or api is still null.
     */
    private SelfDrivingApi api;
    /**
     * Handles kept only to unsubscribe a pending request before the same query is sent again.
     */
    private Za orderCall;
    private Za carInfoCall;
    private Za trackCall;

    public void queryCarStatus(String creatorId, String customerId, String orderId) {
        // The loading opened here is left to CallUserCallback.
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        mSubscriptions.a(api.createCallOrder(GlobalContext.getInstance().getUserToken(),creatorId,customerId,orderId)
                .a(new ResponseTransformer())
                .a(new CallUserCallback(this, getView())));
    }

    public void queryOrderStatus(String userId,String vehicleId,String duration) {
        getView().showModalLoading();
        // The earlier order-status request is unsubscribed before orderCall is replaced.
        if (orderCall != null) {
            orderCall.unsubscribe();
        }
        orderCall = api.findPointByRouteId(GlobalContext.getInstance().getUserToken(),userId,vehicleId,duration)
                .a(new ResponseTransformer())
                .a(new FindPointCallback(this, getView()));
        mSubscriptions.a(orderCall);
    }

    public void queryPayInfo(String token, String vehicleId, String userId) {
        getView().showModalLoading();
        // Same replacement rule as orderCall, applied to carInfoCall.
        if (carInfoCall != null) {
            carInfoCall.unsubscribe();
        }
        carInfoCall = api.findRoutesByCityId(GlobalContext.getInstance().getUserToken(), token, vehicleId, userId)
                .a(new ResponseTransformer())
                .a(new PointInfoCallback(this, getView()));
        mSubscriptions.a(carInfoCall);
    }

    public void queryUserInfo(String id) {
        mSubscriptions.a(api.cancelCipOrder(GlobalContext.getInstance().getUserToken(), id)
                .a(new ResponseTransformer())
                .a(new OperateResultSubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Fetched on every attach, so api always matches the current factory.
        api = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    public void queryCityInfo(String cityName) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // The city name goes in a map under the key cityName rather than as a separate argument.
        params.put("cityName", cityName);
        mSubscriptions.a(api.getHostInfo(params)
                .a(new ResponseTransformer())
                .a(new RentCityCallback(this, getView())));
    }

    /**
     * 查询用户权限
     */
    public void queryUserPrivilege() {
        // UserPrivilegeSubscriber either closes this loading or keeps it open for queryCallList.
        getView().showModalLoading();
        mSubscriptions.a(api.isNeedGuide(GlobalContext.getInstance().getUserToken())
                .a(new ResponseTransformer())
                .a(new UserPrivilegeSubscriber(this, getView())));
    }

    /**
     * 加载提示
     */
    public void loadHomeTips(String cityCode) {
        // 无网络时使用缓存的提示
        if (!NetworkUtils.isConnectedByState(getView().getViewContext())) {
            // Offline, the cached list from the last HomeTipSubscriber success is used instead of
            // a request.
            List<HomeTipBean> homeTipBeans = TravelCache.getHomeTips();
            // With nothing cached, no tips are shown and no request is sent.
            if (homeTipBeans != null)
                ((IntelligentHomeView) getView()).showHomeTips((ArrayList<HomeTipBean>) homeTipBeans);
            return;
        }
        mSubscriptions.a(api.getTopMessage(cityCode)
                .a(new ResponseTransformer())
                .a(new HomeTipSubscriber(this, getView())));
    }

    public void queryOrderInfo(String id) {
        mSubscriptions.a(api.findAppointment(GlobalContext.getInstance().getUserToken(), id)
                .a(new ResponseTransformer())
                .a(new CipBesSubscriber(this, getView())));
    }

    /**
     * Also called by UserPrivilegeSubscriber when the user's privilege matches.
     */
    public void queryCallList() {
        getView().showModalLoading();
        mSubscriptions.a(api.findUserRoleById(GlobalContext.getInstance().getUserToken())
                .a(new ResponseTransformer())
                .a(new UserTypeCallback(this, getView())));
    }

    /**
     * 加载车辆轨迹
     */
    public void loadVehicleTrack(int time, String vehicleId) {
        // Cancels the earlier track request before trackCall is replaced.
        if (trackCall != null) {
            trackCall.unsubscribe();
        }
        // time is sent as text, e.g. 30 becomes "30"; the last argument is null here, where
        // VehiclePresenter passes carList.
        trackCall = api.findVehicleTrack(GlobalContext.getInstance().getUserToken(), String.valueOf(time), vehicleId, null)
                .a(new ResponseTransformer())
                .a(new VehicleTrackSubscriber(this, getView(), vehicleId));
        mSubscriptions.a(trackCall);
    }

}
