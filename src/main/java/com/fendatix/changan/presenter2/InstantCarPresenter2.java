/*
 * Presenter for the instant-car home screen. Each load or submit method builds a HashMap of
 * request parameters and calls one API manager. Most of them add access_token when the user is
 * logged in. The call goes through ResponseTransformer and subscribes a dedicated subscriber that
 * holds this presenter, and that subscriber calls back into getView() or, for home tips,
 * showRemindDialog. Managers are fetched in onViewAttached, so requests must come after
 * attachment, and every subscription is kept in mSubscriptions.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.InstantLetCarRemindBean;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.changan.home.InstantCarHomeView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.android.LogUtils;

import widget.dialog.alert.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstantCarPresenter2 extends RxBasePresenter<InstantCarHomeView> {
    /**
     * instantCarApi serves most calls, orderApi only serves submitOrder, and commonApi serves the
     * city, rule and agreement lookups.
     */
    private CarShareApi2 instantCarApi;
    private RelayApi orderApi;
    private CarShareApi commonApi;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        instantCarApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        orderApi = ManagerFactory.getFactory().getManager(RelayApi.class);
        commonApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }
    //首页-加载首页提示
    public void loadHomeTip(HashMap<String,Object> map) {
        //若为离线状态，则取缓存的提醒数据展示
        if (!NetworkUtils.isConnectedByState(getView().getViewContext())) {
            // Offline, no request is made and the cached tips written by HomeTipSubscriber are
            // shown instead.
            List<HomeTipBean> tips = TravelCache.getHomeTips();
            // With no cached tips nothing is shown, and the method still returns without trying
            // the network.
            if(tips != null){
                getView().displayHomeTips((ArrayList<HomeTipBean>) tips);
                LogUtils.e("getHomeTip", "getHomeTip:" + tips.size());
            }
            return ;
        }

        // Online, the reply goes to HomeTipSubscriber, which refreshes the cache and may call
        // showRemindDialog.
        mSubscriptions.add(instantCarApi.getHomeTips(map)
                .compose(new ResponseTransformer())
                .subscribe(new HomeTipSubscriber(this, getView())));

    }
    /**
     * Called by HomeTipSubscriber with the remind list from the home-tip reply; it joins the
     * parking lot names into one message.
     */
    void showRemindDialog(List<InstantLetCarRemindBean> remindList) {
        //如果为null或为空，直接返回
        if(remindList == null || remindList.size() <= 0){
            // No dialog is built for a null or empty list.
            return ;
        }
        //定义弹窗提示字符串
        String remindStr;
        String names = "";
        //遍历拼装字符串
        for(InstantLetCarRemindBean remindBean:remindList){
            // Each name gets a leading comma and quotes, so lots A and B give ,"A","B" and
            // substring(1) then drops the first comma to leave "A","B".
            names = names + ",\"" + remindBean.getParkinglotName() + "\"";
        }
        //去掉开头的“,”
        remindStr = names.substring(1) + "网点有车可租了，快去开始您的驾驶之旅吧";
        //弹出dialog提示用户
        new AlertDialogBuilder(getView().getRxContext())
                .setTitle("温馨提示")
                .setMessage(remindStr)
                .setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Sends the lot id to addRemind, with the token only when logged in, and hands the same id to
     * OrderErrorSubscriber.
     */
    public void loadParkingLot(long parkinglot) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().isLoggedIn()) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("parkinglot", parkinglot);

        mSubscriptions.add(instantCarApi.addRemind(params)
                .compose(new ResponseTransformer())
                .subscribe(new OrderErrorSubscriber(this, getView(), parkinglot)));
    }

    public void loadNearbyDots(double lat, double lon, String hostName, float mapLevel, long area) {
        long current = System.currentTimeMillis();
        // A position of exactly (0, 0) is treated as having no location, and no request is sent.
        if (lat == 0 && lon == 0) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("lat", lat);
        params.put("lon", lon);
        params.put("hostName", hostName);
        params.put("mapLevel", mapLevel);

        // The area filter is only sent when it is positive; zero or negative means the request is
        // not limited to an area.
        if (area > 0) {
            params.put("area", area);
        }

        mSubscriptions.add(instantCarApi.getParkingLotAggr(params)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingDotsSubscriber(this, getView())));


    }

    /**
     * Only logged-in users request the countdown; otherwise the view is given null right away so
     * it can clear the reward display.
     */
    public void loadRewardInfo() {
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            mSubscriptions.add(instantCarApi.getFissionCountdown(params)
                    .compose(new ResponseTransformer())
                    .subscribe(new RewardSubscriber(this, getView()))
            );
        } else {
            getView().displayReward(null);
        }

    }

    public void loadCarList(long parkingLotId, int currentPage, int orderId, long pklId) {
        // Only the first page (page 0) shows a modal loader, so later pages load without blocking
        // the screen.
        if (currentPage == 0) {
            getView().showModalLoading();
        }
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("id", parkingLotId);
        params.put("page", currentPage);
        // The orderId argument is sent under the payType key.
        params.put("payType", orderId);
        params.put("pklId", pklId);

        mSubscriptions.add(instantCarApi.getCarList(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantCarListSubscriber(this, getView(), pklId)));


    }

    /**
     * When logged out, this does nothing at all: no loader, no request and no callback to the
     * view.
     */
    public void loadCsActivity(int csActivityIn) {
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            getView().showModalLoading();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("csActivityIn", csActivityIn);

            mSubscriptions.add(instantCarApi.checkFission(params)
                    .compose(new ResponseTransformer())
                    .subscribe(new ShareSubscriber(this, getView())));

        }

    }

    /**
     * Uses the same getCarDetail endpoint as loadCarDetailWithPublish, but without publishId, and
     * replies through InstantCarDetailSubscriber.
     */
    public void loadCarDetail(long carId, int payType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("carId", carId);
        params.put("payType", payType);

        mSubscriptions.add(instantCarApi.getCarDetail(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantCarDetailSubscriber(this, getView())));


    }

    /**
     * Adds publishId to the detail query and replies through InstantCarDetailListSubscriber.
     */
    public void loadCarDetailWithPublish(long carId, int payType, long publishId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().loggedIn) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("carId", carId);
        params.put("publishId", publishId);
        params.put("payType", payType);
        mSubscriptions.add(instantCarApi.getCarDetail(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantCarDetailListSubscriber(this, getView())));


    }

    public void loadLongRentCity() {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // The city comes from the location stored in GlobalContext; no token is sent.
        params.put("cityName", GlobalContext.getInstance().getLocationCity());
        mSubscriptions.add(commonApi.getHost(params)
                .compose(new ResponseTransformer())
                .subscribe(new LongShortRentCitySubscriber(this, getView())));

    }

    /**
     * The caller builds every parameter; the reply's text is opened as a web page by
     * ActivityRuleWebSubscriber.
     */
    public void loadActivityRule(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(commonApi.getBillingDescription(params)
                .compose(new ResponseTransformer())
                .subscribe(new ActivityRuleWebSubscriber(this, getView())));

    }

    /**
     * type picks the agreement to fetch; WebContentSubscriber opens its title and content in a web
     * page.
     */
    public void loadAgreement(int type) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().isLoggedIn()) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("type", type);

        mSubscriptions.add(commonApi.getProtocol(params)
                .compose(new ResponseTransformer())
                .subscribe(new WebContentSubscriber(this, getView())));

    }

    public void oneKeyCar(double latitude,double longitude) {
        LogUtils.e("oneKeyCar", "立即用车 : https://api.example/carshare/onekeycar?appVersion=android5.5.1");
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().isLoggedIn()) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("latitude", latitude);
        // The longitude is sent under the key longtitude, as spelled.
        params.put("longtitude", longitude);

        mSubscriptions.add(instantCarApi.oneKeyCar(params)
                .compose(new ResponseTransformer())
                .subscribe(new OneKeyCarSubscriber(this, getView())));

    }

    /**
     * Posts the lot id to closeRemind and hands the same id to RefreshOrderSubscriber.
     */
    public void loadParkingLotBase(long parkingId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        if (GlobalContext.getInstance().isLoggedIn()) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("parkinglot", parkingId);

        mSubscriptions.add(instantCarApi.closeRemind(params)
                .compose(new ResponseTransformer())
                .subscribe(new RefreshOrderSubscriber(this, getView(), parkingId)));

    }

    public void reserveCar(long carId, long parkingId, boolean isInsure) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the load methods, the token is put in without checking login state, and the
        // parking id goes out as takeAddr.
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("car", carId);
        params.put("isInsure", isInsure);
        params.put("takeAddr", parkingId);
        mSubscriptions.add(instantCarApi.placeImmediateOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantOrderSubscriber(this, getView())));
    }

    public void submitOrder(int itemId, long parkingId, boolean isChecked) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // The token is always sent here; parkingId goes out as publishId, itemId as payType and
        // isChecked as deductible, through RelayApi.reserve.
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("payType", itemId);
        params.put("deductible", isChecked);
        params.put("publishId", parkingId);

        mSubscriptions.add(orderApi.reserve(params)
                .compose(new ResponseTransformer())
                .subscribe(new SubscriptionOrderSubscriber(this, getView())));

    }
}
