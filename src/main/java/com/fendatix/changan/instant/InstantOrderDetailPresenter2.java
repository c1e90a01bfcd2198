/*
 * Sends order-detail, payment, cancellation and protocol requests for a PayView and routes each
 * reply to its own subscriber. The four API fields are filled in onViewAttached, so the methods
 * that use them depend on that having run first. Each method builds a parameter map, passes the
 * call through ResponseTransformer, subscribes a subscriber holding this presenter and the view,
 * and adds the subscription to mSubscriptions. Most show the modal loading first; fetchOrders and
 * fetchOrderInfo do not.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.CarShareApi;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CancelReasonBean;
import com.fendatix.changan.view.instant.PayView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstantOrderDetailPresenter2 extends
        RxBasePresenter<PayView> {

    /**
     * Each of these four fields is an API manager from ManagerFactory and stays null until
     * onViewAttached.
     */
    private CarShareApi2 carApi;
    private CarsharePaymentApi instantOrderApi;
    private RelayApi publishApi;
    private CarShareApi commonApi;

    /**
     * Shows the loading, then requests the detail of orderId with the current user token;
     * OrderDetailSubscriber2 handles the reply.
     */
    public void loadOrderDetail(long orderId, int orderType) {
        getView().showModalLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        LogUtils.e("getInstantOrderDetail", "orderId : " + orderId);
        LogUtils.e("access_token", "access_token : ***");
        LogUtils.e("getInstantOrderDetail",
                "url : https://api.example/carshare/order/v2/detail?appVersion=android5.5.1");
        mSubscriptions.add(carApi.getOrderDetail(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new OrderDetailSubscriber2(this, getView())));
    }

    /**
     * Sends the caller's params unchanged to payDay without showing the loading;
     * PayErrorSubscriber handles the reply.
     */
    public void fetchOrders(HashMap<String, Object> params) {
        mSubscriptions.add(instantOrderApi.payDay(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayErrorSubscriber(this, getView())));
    }

    /**
     * Same pattern as fetchOrders, but it calls payPreDay and reports through PayResultSubscriber.
     */
    public void fetchOrderInfo(HashMap<String, Object> params) {
        mSubscriptions.add(instantOrderApi.payPreDay((Map) params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayResultSubscriber(this, getView())));
    }

    public void fetchPendingOrders(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(carApi.getPendingOrders(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayDetailViewSubscriber(this, getView())));
    }

    public void submitOrder(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(carApi.prepayOrder(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayDetailSubscriber(this, getView())));
    }

    public void confirmOrder(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(carApi.prepayDailyOrder(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayDetailSubscriber2(this, getView())));
    }

    /**
     * This is the only request method that first checks for an attached view, so getView() is
     * never reached here on a detached presenter.
     */
    public void checkOrderStatus(HashMap<String, Object> params) {
        if (!isViewAttached()) return;
        getView().showModalLoading();
        mSubscriptions.add(instantOrderApi.payOrder(params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PaySubscriber(this, getView())));
    }

    /**
     * All four API managers are obtained here rather than in a constructor, so they exist only
     * once a view has been attached.
     */
    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        carApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        instantOrderApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
        commonApi = ManagerFactory.getFactory().getManager(CarShareApi.class);
        publishApi = ManagerFactory.getFactory().getManager(RelayApi.class);
    }

    public void fetchRefundInfo(HashMap<String, Object> params) {
        getView().showModalLoading();
        mSubscriptions.add(instantOrderApi.verifyPay((Map) params)
                .compose(new ResponseTransformer<>())
                .subscribe(new PayCallbackSubscriber(this, getView())));
    }

    /**
     * Asks RelayApi for the value of the given flag; StringResultSubscriber handles the reply.
     */
    public void fetchPublishInfo(String flag) {
        getView().showModalLoading();
        mSubscriptions.add(publishApi.getFlagValue(flag)
                .compose(new ResponseTransformer<>())
                .subscribe(new StringResultSubscriber(this, getView())));
    }

    /**
     * 上传取消订单的相关原因
     */
    public void submitCancelRequest(CancelReasonBean cancelReasonBean, String combineInfo, List<String>
            images, String orderCode, long orderId, int orderType) {
        // Sends the cancel reason bean, combined text, image list and order identifiers in one
        // request map. CarShareApi2 is fetched from ManagerFactory directly here instead of
        // through carApi.
        getView().showModalLoading();
        String userToken = GlobalContext.getInstance().getUserToken();
        Map<String, Object> request = new HashMap<>();
        request.put("access_token", userToken);
        request.put("cancelReason", cancelReasonBean);
        request.put("description", combineInfo);
        request.put("images", images);
        request.put("orderCode", orderCode);
        request.put("orderId", orderId);
        request.put("orderType", orderType);
        request.put("reasonCode", "");

        mSubscriptions.add(ManagerFactory.getFactory().getManager(CarShareApi2.class).cancelOrderRecord(request)
                .compose(new ResponseTransformer<>())
                .subscribe(new BaseResultVoidSubscriber(this, getView())));
    }

    public void fetchTypeConfig(int type) {
        getView().showModalLoading();
        HashMap<String, Object> map = new HashMap<>();
        // The token is added only for a logged-in user; otherwise the protocol of the given type
        // is requested without it. CommonWebSubscriber handles the reply.
        if (GlobalContext.getInstance().isLoggedIn()) {
            map.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        map.put("type", type);
        mSubscriptions.add(commonApi.getProtocol((Map) map)
                .compose(new ResponseTransformer<>())
                .subscribe(new CommonWebSubscriber(this, getView())));
    }
}
