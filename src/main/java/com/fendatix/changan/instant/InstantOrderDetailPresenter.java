/*
 * Presenter for an order's detail screen. It loads order details, checks and performs car return,
 * runs remote car control, reports position, fetches protocol, price and parking data, and queries
 * remote operation state. Each reply goes to a subscriber that updates the ArbitraryPkView. The
 * three API handles are assigned in onViewAttached, so calls must come after the view is attached.
 * Several methods build a fresh HashMap with the access_token from GlobalContext and the orderId,
 * while queryDepositInfo, queryReturnFee and queryUnitPrice send a map the caller builds.
 */
package com.fendatix.changan.instant;

import com.amap.api.maps.model.LatLng;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.changan.view.instant.ArbitraryPkView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.netstate.NetworkUtils;

import java.util.HashMap;

public class InstantOrderDetailPresenter extends RxBasePresenter<ArbitraryPkView> {
    /**
     * Order, relay and price API handles; each is null until onViewAttached assigns it.
     */
    private CarShareApi2 orderApi;
    private RelayApi carApi;
    private CarShareApi priceApi;

    /**
     * 载入订单详情
     */
    public void loadOrderDetail(long target,int orderType) {
        // When offline, the order detail cached in TravelCache is shown if present, and neither a
        // request nor the loading indicator is started; with no cache the method returns without
        // changing the view.
        if (!NetworkUtils.isConnectedByState(getView().getViewContext())) {
            InstantOrderDetailBean currentInstantOrder = TravelCache.getInstantOrderDetail();
            if (currentInstantOrder != null) {
                getView().showOrderSummary(currentInstantOrder);
            }
            return;
        }
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", target);
        // Relay orders, where orderType equals AppConstants.modeSix, use RelayApi with
        // InstantOrderDetailSubscriber; every other type uses CarShareApi2.getOrderDetail with
        // OrderDetailRefreshSubscriber.
        if(orderType==AppConstants.modeSix){
            mSubscriptions.add(carApi.getRelayOrderInfoById(params)
                    .compose(new ResponseTransformer())
                    .subscribe(new InstantOrderDetailSubscriber(this, getView())));
        }else{
            mSubscriptions.add(orderApi.getOrderDetail(params)
                    .compose(new ResponseTransformer())
                    .subscribe(new OrderDetailRefreshSubscriber(this, getView())));
        }
    }

    /**
     * Calls verifyReturnCar. DetailCheckReturnSubscriber handles the result.
     */
    public void queryDepositInfo(HashMap<String, Object> params) {
        getView().showModalLoading();
        orderApi.verifyReturnCar(params)
                .compose(new ResponseTransformer())
                .subscribe(new DetailCheckReturnSubscriber(InstantOrderDetailPresenter.this, getView()));
    }

    public void queryReturnFee(HashMap<String, Object> params) {
        getView().showModalLoading();
        // Asks the server to return the car with the caller's params. On success
        // ReturnCarFalseReasonSubscriber shows the returned remoteId through showTimeLeft, and on
        // a business error it lists the server's reasons in a dialog.
        orderApi.returnCar(params)
                .compose(new ResponseTransformer())
                .subscribe(new ReturnCarFalseReasonSubscriber(InstantOrderDetailPresenter.this, getView()));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        orderApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        carApi=ManagerFactory.getFactory().getManager(RelayApi.class);
        priceApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }

    /**
     * 执行远程控制调用
     */
    public void updateOrderType(long target, int type, int sequence,int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", target);
        params.put("type", type);
        params.put("orderType",orderType);
        // The requested type is handed to VehicleControlSubscriber as well as sent in the params,
        // so the reply handler knows which operation was asked for.
        orderApi.remoteOperateCar(params)
                .compose(new ResponseTransformer())
                .subscribe(new VehicleControlSubscriber(InstantOrderDetailPresenter.this, getView(), type));
    }

    /**
     * Requests the protocol text of the given type from CarShareApi; only access_token and type
     * are sent, and NoticeWebSubscriber handles the reply.
     */
    public void queryPayList(int type) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("type", type);
        mSubscriptions.add(priceApi.getProtocol(params)
                .compose(new ResponseTransformer())
                .subscribe(new NoticeWebSubscriber(this, getView())));
    }

    /**
     * 上报行车位置
     *
     * @param target
     * @param latitude
     * @param longitude
     */
    public void reportLocation(long target, double latitude, double longitude,int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", target);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("orderType",orderType);
        // Sends the current position with the order id and type through calcOrder;
        // UsingCarMessageSubscriber handles the reply.
        orderApi.calcOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new UsingCarMessageSubscriber(this, getView()));
    }

    /**
     * 设置还车点数据
     *
     * @param selectAt 还车点坐标
     */
    public void updatePickupPoint(long pIdLong, LatLng selectAt) {
        // The parking-lot id and the chosen point are sent as pklId, lat and lon, for example
        // pklId 12 with lat 29.56 and lon 106.55, to fetch the arbitrary parking list;
        // ArbitraryPKSubscriber handles the reply.
        getView().showModalLoading();
        HashMap<String, Object> configInfo = new HashMap<>();
        configInfo.put("access_token", GlobalContext.getInstance().getUserToken());
        configInfo.put("pklId", pIdLong);
        configInfo.put("lat", selectAt.latitude);
        configInfo.put("lon", selectAt.longitude);

        mSubscriptions.add(orderApi.getArbitraryParkingList(configInfo)
                .compose(new ResponseTransformer())
                .subscribe(new ArbitraryPKSubscriber(this, getView())));
    }

    /**
     * Fetches the service price with the caller's params; InstantPriceSubscriber passes the price
     * bean to showPriceDetail.
     */
    public void queryUnitPrice(HashMap<String, Object> params) {
        getView().showModalLoading();
        orderApi.getServicePrice(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantPriceSubscriber(InstantOrderDetailPresenter.this, getView()));
    }

    /**
     * Queries the state of the operation identified by remoteId for this order, without showing a
     * loading indicator. InstantOrderRemoteSubscriber sends success to showDeleteResult and calls
     * onPkFinished on either kind of error.
     */
    public void queryRemoteOrder(long target, long remoteId, int orderType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", target);
        params.put("remoteId", remoteId);
        params.put("orderType", orderType);
        orderApi.getOrderState(params)
                .compose(new ResponseTransformer())
                .subscribe(new InstantOrderRemoteSubscriber(InstantOrderDetailPresenter.this, getView()));
    }
}
