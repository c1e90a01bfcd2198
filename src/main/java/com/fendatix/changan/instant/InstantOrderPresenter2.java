/*
 * Drives the take-car screen for an instant order. Each public method builds a parameter map,
 * usually the user token plus the order id, and sends one request through an API client. The
 * response passes through ResponseTransformer to a dedicated subscriber that updates TakeCarView.
 * The four API clients are assigned only in onViewAttached, so every request method needs the view
 * attached first, and most of them show a modal loading state before requesting. Loading the order
 * detail falls back to the detail cached in TravelCache when the device is offline.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CancelReasonBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.changan.view.instant.TakeCarView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstantOrderPresenter2 extends RxBasePresenter<TakeCarView> {
    private CarShareApi2 orderApi;
    private RelayApi carApi;
    private CarShareApi reasonApi;
    /**
     * This client comes from the same factory call as orderApi, also for CarShareApi2, and
     * confirmOrder sends its request through it.
     */
    private CarShareApi2 orderStatusApi;

    /**
     * 加载订单详情，无网络时使用缓存的订单详情
     */
    public void loadOrderDetail(final long orderId, final int orderType, final boolean waitTakePhoto) {
        // On the offline path no loading indicator is shown and no request is made. The cached
        // detail, which the detail subscribers write after a successful fetch, is shown only if
        // one exists; otherwise the view gets nothing.
        if (!NetworkUtils.isConnectedByState(getView().getViewContext())) {
            InstantOrderDetailBean instantOrderDetailBean = TravelCache.getInstantOrderDetail();
            if (instantOrderDetailBean != null) {
                getView().showTakeCarOrder(instantOrderDetailBean, waitTakePhoto);
            }
        } else {
            getView().showModalLoading();
            final HashMap<String, Object> map = new HashMap<>();
            map.put("access_token", GlobalContext.getInstance().getUserToken());
            map.put("orderId", orderId);
            LogUtils.e("getInstantOrderDetail", "orderId : " + orderId);

            // waitTakePhoto is not sent in the request; it is handed to OrderDetailFlagCallback
            // together with the view.
            mSubscriptions.add(orderApi.getOrderDetail(map)
                    .compose(new ResponseTransformer())
                    .subscribe(new OrderDetailFlagCallback(this, getView(), waitTakePhoto)));
        }
    }

    /**
     * Sends the token and order id through orderStatusApi.cancelOrderLegacy and reports through
     * CommonResultSubscriber2. This subscription is not added to mSubscriptions.
     */
    public void confirmOrder(final long orderId) {
        getView().showModalLoading();
        String token = GlobalContext.getInstance().getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        params.put("orderId", orderId);

        orderStatusApi.cancelOrderLegacy(params).compose(new ResponseTransformer()).subscribe(new CommonResultSubscriber2(this, getView()));


    }


    /**
     * 请求还车场限区
     */
    public void loadOrderCarInfo(final long orderId) {
        // Sends the bare order id with no token map and shows no loading state. LimitAreaCallback
        // receives the result.
        orderApi.getParkingLotLimitArea(orderId)
                .compose(new ResponseTransformer())
                .subscribe(new LimitAreaCallback(this, getView()));
    }

    /**
     * 加载订单收费信息
     */
    public void loadOrderTrack(final long orderId) {
        getView().showModalLoading();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);

        mSubscriptions.add(orderApi.checkTakeCarChargeFee(map)
                .compose(new ResponseTransformer())
                .subscribe(new DoubleValueSubscriber(this, getView())));
    }

    /**
     * Calls RelayApi.startUseVehicle with the token and order id. The order id is also passed to
     * FreezeDepositCallback, and the subscription is not added to mSubscriptions.
     */
    public void loadOrderPayment(final long orderId) {
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);

        carApi.startUseVehicle(map)
                .compose(new ResponseTransformer())
                .subscribe(new FreezeDepositCallback(this, getView(), orderId));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // The clients are created here rather than in a constructor, so calling a request method
        // before the view attaches dereferences a null field.
        orderApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        carApi = ManagerFactory.getFactory().getManager(RelayApi.class);
        reasonApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
        orderStatusApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }

    /**
     * 提交订单位置
     */
    public void submitOrderLocation(final long orderId, final double lat, final double lon, final int orderType, final boolean waitTakePhoto) {
        // Unlike most methods here, this one shows no loading state. Latitude, longitude and
        // orderType go into the map, while waitTakePhoto reaches only UsingCarMessageFlagCallback.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        map.put("latitude", lat);
        map.put("longitude", lon);
        map.put("orderType", orderType);

        orderApi.calcOrder(map)
                .compose(new ResponseTransformer())
                .subscribe(new UsingCarMessageFlagCallback(this, getView(), waitTakePhoto));
    }

    /**
     * 远程操作车辆
     *
     * @param orderId   订单编号
     * @param type      指令类型
     * @param orderType 订单类型
     */
    public void submitOrderType(final long orderId, final int type, final int orderType) {
        getView().showModalLoading();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        map.put("type", type);
        map.put("orderType", orderType);

        // type is both sent to the server and kept by ShowResultCallback, so the callback holds
        // the same command type that was requested.
        orderApi.remoteOperateCar(map)
                .compose(new ResponseTransformer())
                .subscribe(new ShowResultCallback(this, getView(), type));
    }


    public void loadOrderByCode(final String pLotNo) {
        getView().showModalLoading();
        // pLotNo is passed straight to getFlagValue, with no token.
        mSubscriptions.add(carApi.getFlagValue(pLotNo)
                .compose(new ResponseTransformer())
                .subscribe(new StringResultSubscriber(this, getView())));
    }


    public void cancelOrder(CancelReasonBean cancelReason,
                            String description,
                            List<String> images,
                            String orderCode,
                            long orderId,
                            int orderType) {
        getView().showModalLoading();
        String token = GlobalContext.getInstance().getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        params.put("cancelReason", cancelReason);
        params.put("description", description);
        params.put("images", images);
        params.put("orderCode", orderCode);
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        params.put("reasonCode", "");

        // The client is fetched from ManagerFactory on the spot instead of using orderApi. The
        // cancel reason bean and the image list are put into the map as objects.
        mSubscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi2.class)
                .cancelOrderRecord(params)
                .compose(new ResponseTransformer())
                .subscribe(new ObjectResultSubscriber(this, getView())));
    }

    public void loadOrderStatus(long orderId) {
        getView().showModalLoading();
        String token = GlobalContext.getInstance().getUserToken();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        params.put("orderId", orderId);


        // Token and order id go to CarShareApi2.cancelOrder through a freshly fetched client,
        // reporting through CommonResultSubscriber2 like confirmOrder.
        mSubscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi2.class)
                .cancelOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new CommonResultSubscriber2(this, getView())));
    }

    public void loadOrderPrice(long orderId, final int orderType) {
        getView().showModalLoading();
        final HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        // orderType is sent along with the token and id to hasOrderTakenPic, and
        // TakeCarStatusSubscriber handles the reply.
        mSubscriptions.add(orderApi.hasOrderTakenPic(params)
                .compose(new ResponseTransformer())
                .subscribe(new TakeCarStatusSubscriber(this, getView())));


    }

    public void loadCurrentOrder() {
        getView().showModalLoading();

        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        // Only the token is sent; no order id is involved.
        mSubscriptions.add(orderApi.hasPhotoFree(map)
                .compose(new ResponseTransformer())
                .subscribe(new PhotoFreeCallback(this, getView())));
    }

}
