/*
 * Issues the map screen's server requests, each with the access token from GlobalContext, and
 * routes every reply to its own subscriber built with this presenter and its view. apiService is
 * obtained in onViewAttached, so every request method needs the view attached first. Each
 * subscription is added to mSubscriptions. The track request is also kept in pendingSubscription
 * so that a newer one can cancel it.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.api.SelfDrivingApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.intelligent.IntelligentMapView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

import rx.Subscription;

import java.util.HashMap;

public class CarSearchPresenter extends RxBasePresenter<IntelligentMapView> {

    private SelfDrivingApi apiService;
    /**
     * Holds the most recent findVehicleTrack subscription and stays null until requestPoint first
     * runs.
     */
    private Subscription pendingSubscription;

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(SelfDrivingApi.class);
    }

    /**
     * For example, two quick calls with userID 42: the first subscription is unsubscribed before
     * the second request starts, and both send "42" as the user id string.
     */
    public void requestPoint(int userID, String orderNO, String lastTime) {
        // only the latest track request is kept running
        if (pendingSubscription != null) {
            pendingSubscription.unsubscribe();
        }
        pendingSubscription = apiService.findVehicleTrack(
                GlobalContext.getInstance().getAccessToken(), String.valueOf(userID), orderNO, lastTime)
                .compose(new ResponseTransformer()).subscribe(new TrackSubscriber(this, getView()));
        mSubscriptions.add(pendingSubscription);
    }

    public void fetchCarDetail(String callId) {
        mSubscriptions.add(apiService.queryCall(GlobalContext.getInstance().getAccessToken(), callId)
                .compose(new ResponseTransformer())
                .subscribe(new CallDetailSubscriber(this, getView())));
    }

    public void fetchHistory(String shopName, String routeId) {

        // The two trailing arguments are always empty strings, so only the route id and shop name
        // vary between calls.
        mSubscriptions.add(apiService.findVehicleInfo(GlobalContext.getInstance().getAccessToken(), routeId, shopName, "", "")
                .compose(new ResponseTransformer())
                .subscribe(new CarListSubscriber(this,getView())));
    }

    public void fetchNearbyCars(String routeId) {
        // Besides the route id, two fixed string values are always sent. The routeId is also
        // handed to the subscriber.
        mSubscriptions.add(apiService.findPointByRouteId(GlobalContext.getInstance().getAccessToken(), routeId,
                "29.574538",
                "106.548226")
                .compose(new ResponseTransformer())
                .subscribe(new RoutePointListSubscriber(this, getView(), routeId)));
    }

    public void fetchUserInfo(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getAccessToken());
        mSubscriptions.add(apiService.findOrderById(GlobalContext.getInstance().getAccessToken(), orderId)
                .compose(new ResponseTransformer())
                .subscribe(new OrderDetailSubscriber(this, getView())));
    }

    public void submitOrder(String routeId) {
        getView().showModalLoading();
        mSubscriptions.add(apiService.cancelCreateCallOrder(
                GlobalContext.getInstance().getAccessToken(),routeId)
                .compose(new ResponseTransformer())
                .subscribe(new ActionSubscriber(this, getView())));
    }
}
