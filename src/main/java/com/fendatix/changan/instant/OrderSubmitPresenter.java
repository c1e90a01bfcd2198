/*
 * Drives the return-car detail screen through a ReturnCarDetailView. Most public methods show a
 * modal loading state, build or take a parameter map, call a CarShareApi2 endpoint through
 * ResponseTransformer, and hand the stream to a dedicated subscriber that updates the view. The
 * API client is fetched once in the constructor and shared by every request. Of all the methods,
 * only loadParkingLot and loadOrderDetail add their Subscription to mSubscriptions.
 * loadOrderDetail alone checks connectivity and falls back to the detail cached by TravelCache.
 * finishCheck shows no loading state.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.support.TravelCache;
import com.fendatix.changan.view.instant.ReturnCarDetailView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class OrderSubmitPresenter extends RxBasePresenter<ReturnCarDetailView> {
    private CarShareApi2 carApi;

    public OrderSubmitPresenter() {
        // Looked up from ManagerFactory once and reused by every request method in this class.
        carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
    }


    /**
     * 获取停车点的详细信息
     *
     * @param pklId 停车点id
     */
    public void loadParkingLot(final int pklId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        // Only pklId is sent for this lookup; no access token is added.
        params.put("pklId", pklId);

        Subscription sbc = carApi.getParkingLotAllMsg(params)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingDotDetailCallback(this, getView()));

        // Kept in the shared mSubscriptions collection inherited from RxBasePresenter.
        mSubscriptions.add(sbc);
    }


    /**
     * 获取可用的还车点
     *
     * @param orderId   订单id
     * @param orderType 订单类型
     */
    public void loadAvailableParkingLots(final long orderId, final int orderType) {
        getView().showModalLoading();

        HashMap<String, Object> map = new HashMap<>();
        // The token is read at call time, so each call sends whatever token GlobalContext holds at
        // that moment.
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        map.put("orderType", orderType);

        // AvailableParkingLotSubscriber shows the lot list even when the server reports a business
        // error.
        carApi.getAvailableParkingLots(map)
                .compose(new ResponseTransformer())
                .subscribe(new AvailableParkingLotSubscriber(this, getView()));
    }


    /**
     * 获取附近还车点
     *
     * @param pklCtn 停车点信息
     */
    public void getNearReturnPoint(HashMap<String, Object> pklCtn) {
        getView().showModalLoading();
        // The caller's map is sent as is; this method adds no token or other keys, and neither do
        // judgeReturnCar, freeReturnCar, freeSelfReturnCar, getServicePrice or verifyReturnCar.
        carApi.getNearReturnPoint(pklCtn)
                .compose(new ResponseTransformer())
                .subscribe(new RequestReturnPointCallback(this, getView()));
    }


    /**
     * 提交还车请求
     *
     * @param param 还车参数
     */
    public void judgeReturnCar(HashMap<String, Object> param) {
        getView().showModalLoading();
        // ReturnCarCallback receives the result of the return-car judgement.
        carApi.judgeReturnCar(param)
                .compose(new ResponseTransformer())
                .subscribe(new ReturnCarCallback(this, getView()));
    }


    /**
     * 任意还车
     *
     * @param param 还车参数
     */
    public void freeReturnCar(HashMap<String, Object> param) {
        getView().showModalLoading();
        // This is a separate endpoint from freeSelfReturnCar, and its result goes to
        // ResultOnlyCallback rather than CompletionCallback.
        carApi.freeReturnCar(param)
                .compose(new ResponseTransformer())
                .subscribe(new ResultOnlyCallback(this, getView()));
    }


    /**
     * 自主还车
     *
     * @param param 还车参数
     */
    public void freeSelfReturnCar(HashMap<String, Object> param) {
        getView().showModalLoading();
        carApi.freeSelfReturnCar(param)
                .compose(new ResponseTransformer())
                .subscribe(new CompletionCallback(this, getView()));
    }


    /**
     * 获取服务费
     */
    public void getServicePrice(HashMap<String, Object> orderInfo) {
        getView().showModalLoading();
        // Built with this presenter, ServicePriceSubscriber sends the result to
        // showServicePriceInfo.
        carApi.getServicePrice(orderInfo)
                .compose(new ResponseTransformer())
                .subscribe(new ServicePriceSubscriber(this, getView()));

    }


    /**
     * 还车检测
     *
     * @param orderInfo 检测参数
     */
    public void verifyReturnCar(HashMap<String, Object> orderInfo) {
        getView().showModalLoading();
        carApi.verifyReturnCar(orderInfo)
                .compose(new ResponseTransformer())
                .subscribe(new InstantCheckReturnSubscriber(this, getView()));
    }


    /**
     * 获取订单详情，未联网时从本地缓存提取
     *
     * @param orderId     订单id
     * @param orderType   订单类型
     * @param isCacheData 传给视图的标志
     */
    public void loadOrderDetail(final long orderId, final int orderType, final boolean isCacheData) {

        // Connectivity is read through the view's context, so a view must be attached before this
        // call.
        boolean isConnected = NetworkUtils.isConnectedByState(getView().getViewContext());
        if (!isConnected) {
            InstantOrderDetailBean data = TravelCache.getInstantOrderDetail();
            // Offline with nothing cached, the view is not called at all. With a cached detail, it
            // is shown together with the caller's isCacheData flag.
            if (data != null) {
                getView().showOrderInfo(data, isCacheData);
            }
        } else {
            // Online, the detail is always fetched, even when a cached copy exists.
            getView().showModalLoading();

            HashMap<String, Object> map = new HashMap<>();
            map.put("access_token", GlobalContext.getInstance().getUserToken());
            // orderType is not placed in the request; only the token and orderId are sent.
            map.put("orderId", orderId);
            LogUtils.e("getInstantOrderDetail", "orderId : " + orderId);
            mSubscriptions.add(carApi.getOrderDetail(map)
                    .compose(new ResponseTransformer())
                    .subscribe(new OrderDetailCallback(this, getView(), isCacheData)));
        }
    }


    /**
     * Reports a finished check for the order with no loading indicator. The plain ApiSubscriber
     * applies only its base handling and passes nothing to the view.
     */
    public void finishCheck(long orderId) {
        String userToken = GlobalContext.getInstance().getUserToken();
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", userToken);
        params.put("orderId", orderId);
        carApi.finishCheck(params)
                .compose(new ResponseTransformer())
                .subscribe(new ApiSubscriber<Object>(getView()));

    }



}
