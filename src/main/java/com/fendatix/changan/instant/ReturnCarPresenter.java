/*
 * Drives the instant car-return flow: loading the agreement, settling and pricing the order,
 * listing and describing parking lots, checking and submitting the return, and querying the return
 * state. Each method shows modal loading (calcOrder and calcReturnOrder skip it when loading is
 * 1), builds or takes a parameter map, calls an endpoint through ResponseTransformer, and hands
 * the stream to a subscriber that updates the InstantCarReturnView. Both API clients are fetched
 * once in the constructor. Only loadProtocol, calcOrder, loadReturnCarInfoByParkingLot,
 * calcReturnOrder, submitReturnCar and loadParkingDot keep their Subscription in mSubscriptions.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.InstantCarReturnView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.java.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ReturnCarPresenter extends RxBasePresenter<InstantCarReturnView> {

    private CarShareApi2 carApi;
    private CarShareApi shareApi;


    public ReturnCarPresenter() {
        carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        // shareApi serves only loadProtocol. Every other request uses carApi, except
        // submitReturnCar, which fetches a CarShareApi2 from the factory again.
        shareApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
    }

    public void loadProtocol(int type) {
        getView().showModalLoading();

        HashMap<String, Object> params = new HashMap<>();
        // The token is optional here, so a logged-out user still gets the agreement request, just
        // without access_token.
        if (GlobalContext.getInstance().isLoggedIn()) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("type", type);

        Subscription subscription = shareApi.getProtocol(params)
                .compose(new ResponseTransformer())
                .subscribe(new WebPageSubscriber2(this, getView()));
        mSubscriptions.add(subscription);
    }

    /**
     * 结算订单
     *
     * @param orderId   订单编号
     * @param latitude  纬度
     * @param longitude 经度
     * @param loading   为1时不显示加载框
     */
    public void calcOrder(final long orderId, double latitude, double longitude, int loading) {
        // Only the exact value 1 hides the dialog. For example, calcOrder(id, lat, lng, 1) sends
        // the same request silently, while 0 or 2 shows the loading dialog.
        if (loading != 1) {
            getView().showModalLoading();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        // Latitude and longitude are boxed into the map as Double values.
        params.put("latitude", latitude);
        params.put("longitude", longitude);

        Subscription subscription = carApi.calcOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new UsingCarMessageCallback(this, getView()));
        mSubscriptions.add(subscription);
    }


    /**
     * 获取指定订单类型下所有可用的停车点信息
     */
    public void loadAvailableParkingLots(final long orderId, final int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("orderType", orderType);

        // Same endpoint and keys as OrderSubmitPresenter.loadAvailableParkingLots, but
        // ParkingLotSubscriber2 handles the result for this view.
        carApi.getAvailableParkingLots(params)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingLotSubscriber2(this, getView()));
    }


    /**
     * 获取还车存车信息
     *
     * @param orderId       订单编号
     * @param orderType     订单类型
     * @param parkingLotsId 停车点id
     */
    public void loadReturnCarInfoByParkingLot(long orderId, int orderType, long parkingLotsId) {
        getView().showModalLoading();
        String userToken = GlobalContext.getInstance().getUserToken();
        // This endpoint takes typed arguments instead of a map, with the user token passed last.
        Subscription subscription =
                carApi.getReturnCarInfoByParkingLot(orderId, orderType, parkingLotsId, userToken)
                        .compose(new ResponseTransformer())
                        .subscribe(new ReturnCarInfoCallback(this, getView()));
        mSubscriptions.add(subscription);
    }


    /**
     * 还车检测
     *
     * @param parameter 检测参数
     */
    public void verifyReturnCar(HashMap<String, Object> parameter) {
        getView().showModalLoading();
        // The caller's map is forwarded unchanged, and CheckReturnCarSubscriber2 receives the
        // check outcome.
        carApi.verifyReturnCar(parameter)
                .compose(new ResponseTransformer())
                .subscribe(new CheckReturnCarSubscriber2(this, getView()));
    }


    /**
     * 获取还车计费
     *
     * @param orderId        订单 id
     * @param latitude       纬度
     * @param longitude      经度
     * @param loading        为1时不显示加载框
     * @param arbitrary      任意还车标志
     * @param retPkId        还车点id
     */

    public void calcReturnOrder(long orderId, double latitude, double longitude, int loading,int arbitrary,int retPkId) {
        // Same loading rule as calcOrder: a value of 1 suppresses the dialog, and anything else
        // shows it.
        if (loading != 1) {
            getView().showModalLoading();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // arbitrary and retPkId are always sent, even when zero. submitReturnCar, by contrast,
        // leaves out a zero lot id.
        params.put("arbitrary",arbitrary);
        params.put("retPkId",retPkId);
        // Reuses the calcOrder endpoint. The extra keys and UsingCarMessageCallbackB set this
        // return-pricing request apart from the plain settlement.
        Subscription subscription = carApi.calcOrder(params)
                .compose(new ResponseTransformer())
                .subscribe(new UsingCarMessageCallbackB(this, getView()));
        mSubscriptions.add(subscription);
    }


    /**
     * 还车
     */
    public void returnCar(HashMap<String, Object> parameters) {
        getView().showModalLoading();
        // The parameters are sent unchanged, and RemoteIdCallback handles the response.
        carApi.returnCar(parameters)
                .compose(new ResponseTransformer())
                .subscribe(new RemoteIdCallback(this, getView()));
    }

    public void loadOrderState(final long startTime, final long remoteId, final int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("access_token", GlobalContext.getInstance().getUserToken());
        // The first argument goes out under the orderId key.
        parameter.put("orderId", startTime);
        parameter.put("remoteId", remoteId);
        parameter.put("orderType", orderType);

        carApi.getOrderState(parameter)
                .compose(new ResponseTransformer())
                .subscribe(new CommonResultIdCallback(this, getView(), remoteId));
    }

    /**
     * 还车
     *
     * @param strings       照片数组
     * @param orderId       订单编号
     * @param orderCode     订单code
     * @param orderType     订单类型
     * @param remark        备注
     * @param tag           tag
     * @param retParkingLot 还车点，为0时不传
     * @param charge        地址，为null时不传
     */
    public void submitReturnCar(List<String> strings, long orderId, String orderCode, int orderType,
                                String remark, int tag, long retParkingLot, String charge) {
        // Builds the return request: optional address, token, joined images, order fields, remark,
        // tag and an optional lot id.
        getView().showModalLoading();

        Map<String, Object> map = new HashMap<>();
        // address is included only when charge is non-null, so an empty string is still sent.
        if (charge != null) {
            map.put("address", charge);
        }
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        // The images list is concatenated into a single string using a comma as the separator.
        map.put("images", StringUtils.concat(strings, ","));
        map.put("orderId", orderId);
        map.put("orderCode", orderCode);
        map.put("orderType", orderType);
        map.put("remark", remark);
        map.put("tag", tag);
        // A lot id of 0 leaves the retParkingLot key out entirely. Any other value, including a
        // negative one, is sent.
        if (retParkingLot != 0) {
            map.put("retParkingLot", retParkingLot);
        }

        // Fetches a CarShareApi2 from the factory here instead of using carApi.
        // SubmitCarPicSubscriber closes the loading dialog and reports success.
        Subscription subscription = ManagerFactory.getFactory().getManager(CarShareApi2.class)
                .getReturnCarInfo(map)
                .compose(new ResponseTransformer())
                .subscribe(new SubmitCarPicSubscriber(this, getView()));
        mSubscriptions.add(subscription);
    }

    /**
     * 自主还车
     *
     * @param requestMap 还车参数
     */
    public void selfReturnCar(final HashMap<String, Object> requestMap) {
        getView().showModalLoading();
        // SelfReturnCarSubscriber reads remoteId from the response data and starts the view's
        // countdown with it.
        carApi.selfReturnCar(requestMap)
                .compose(new ResponseTransformer())
                .subscribe(new SelfReturnCarSubscriber(this, getView()));
    }

    /**
     * 自主还车申请
     */
    public void freeSelfReturnCar(HashMap<String, Object> params) {
        getView().showModalLoading();
        // Same endpoint as OrderSubmitPresenter.freeSelfReturnCar, but OperationDoneSubscriber
        // handles the result.
        carApi.freeSelfReturnCar(params)
                .compose(new ResponseTransformer())
                .subscribe(new OperationDoneSubscriber(this, getView()));
    }

    /**
     * 任意还车申请
     *
     * @param params 原参数
     */
    public void freeReturnCar(HashMap<String, Object> params) {
        getView().showModalLoading();
        // ReturnCarResultCallback receives the result of the free-return request.
        carApi.freeReturnCar(params)
                .compose(new ResponseTransformer())
                .subscribe(new ReturnCarResultCallback(this, getView()));
    }

    /**
     * 获取附近还车点
     */
    public void getNearReturnPoint(HashMap<String, Object> params) {
        getView().showModalLoading();
        // ReturnPointSubscriber handles the nearby return points, and the caller's map is sent
        // unchanged.
        carApi.getNearReturnPoint(params)
                .compose(new ResponseTransformer())
                .subscribe(new ReturnPointSubscriber(this, getView()));
    }


    /**
     * 获取停车点信息，包括图片
     */
    public void loadParkingDot(int parkingLotsId) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pklId", parkingLotsId);

        // Shares getParkingLotAllMsg with OrderSubmitPresenter.loadParkingLot. The
        // ReturnCarPresenter constructor of ParkingDotDetailSubscriber routes the result to
        // showParkingDotDetail.
        Subscription sbc = carApi.getParkingLotAllMsg(params)
                .compose(new ResponseTransformer())
                .subscribe(new ParkingDotDetailSubscriber(this, getView()));

        mSubscriptions.add(sbc);
    }

    /**
     * 获取服务费
     */
    public void getServicePrice(HashMap<String, Object> orderInfo) {
        getView().showModalLoading();
        // CarServicePriceSubscriber handles the price, and the map is forwarded unchanged.
        carApi.getServicePrice(orderInfo)
                .compose(new ResponseTransformer())
                .subscribe(new CarServicePriceSubscriber(this, getView()));
    }


}
