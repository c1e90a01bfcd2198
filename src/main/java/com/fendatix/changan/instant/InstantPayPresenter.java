/*
 * Handles the car-detail and payment screen with five requests: evaluation labels, order
 * information, car detail, payment verification and evaluation submission. Each is a single
 * request whose result a dedicated subscriber passes to CarDetailView. The three API clients are
 * assigned in onViewAttached, so requests need the view attached first. Order information is
 * fetched from either the relay API or the order API, depending on the order type.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.api.CarShareApi2;
import com.fendatix.changan.api.CarsharePaymentApi;
import com.fendatix.changan.api.RelayApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view.instant.CarDetailView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.utils.android.LogUtils;

import java.util.HashMap;

/**
 * 处理车辆详情相关功能
 */
public class InstantPayPresenter extends RxBasePresenter<CarDetailView> {
    private CarShareApi2 orderApi;
    private CarsharePaymentApi paymentApi;
    private RelayApi carApi;

    public void loadInstantTypes() {


        // Sends no parameters and shows no loading state.
        mSubscriptions.add(orderApi.getEvaluationLabels()
                .compose(new ResponseTransformer())
                .subscribe(new EvaluateListSubscriber(this, getView())));
    }


    public void loadOrderInfo(final long orderId, final int orderType) {
        getView().showModalLoading();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", orderId);
        LogUtils.e("getInstantOrderDetail", "orderId : " + orderId);
        // Logs a fixed address string, not one built from the request.
        LogUtils.e("getInstantOrderDetail",
                "url : https://app.example/carshare/order/v2/detail?appVersion=android5.5.1");


        // Orders of type AppConstants.modeSix are looked up through RelayApi and handled by
        // OrderNotifyCallback. Every other type goes to the order detail endpoint and
        // OrderDetailSubscriber, with the same map.
        if (orderType == AppConstants.modeSix) {
            mSubscriptions.add(carApi.getRelayOrderInfoById(map)
                    .compose(new ResponseTransformer())
                    .subscribe(new OrderNotifyCallback(this, getView())));
        } else {
            mSubscriptions.add(orderApi.getOrderDetail(map)
                    .compose(new ResponseTransformer())
                    .subscribe(new OrderDetailSubscriber(this, getView())));
        }


    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        orderApi = ManagerFactory.getFactory().getManager(CarShareApi2.class);
        carApi = ManagerFactory.getFactory().getManager(RelayApi.class);
        paymentApi = ManagerFactory.getFactory().getManager(CarsharePaymentApi.class);
    }


    public void payOrder(final long carId, final int payType) {
        getView().showModalLoading();

        final HashMap<String, Object> params = new HashMap<>();
        // The token is added only for a logged-in user, so the car detail can be requested without
        // one.
        if (GlobalContext.getInstance().loggedIn) {
            params.put("access_token", GlobalContext.getInstance().getUserToken());
        }
        params.put("carId", carId);
        params.put("payType", payType);

        mSubscriptions.add(orderApi.getCarDetail(params)
                .compose(new ResponseTransformer())
                .subscribe(new CarDetailSubscriber(this, getView())));
    }


    /**
     * The caller builds the whole map, including any token, and it is sent to verifyPay unchanged.
     */
    public void submitPayment(final HashMap<String, Object> map) {
        getView().showModalLoading();
        mSubscriptions.add(paymentApi.verifyPay(map)
                .compose(new ResponseTransformer())
                .subscribe(new PayResultSubscriber(this, getView())));
    }


    /**
     * Sends the caller-built map to putEvaluation and hands the reply to PaySuccessSubscriber.
     */
    public void loadPayResult(HashMap<String, Object> map) {
        getView().showModalLoading();

        mSubscriptions.add(orderApi.putEvaluation(map)
                .compose(new ResponseTransformer())
                .subscribe(new PaySuccessSubscriber(this, getView())));
    }

}
