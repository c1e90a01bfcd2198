package com.fendatix.changan.presenter3;

import android.app.Activity;

import com.fendatix.changan.api.TestDriveApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.view2.PayOrderView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.support.EventBusHelper;

import java.util.HashMap;

/**
 * 订单流程Presenter
 *
 */
public class OrderPresenter2 extends RxBasePresenter<PayOrderView> {

    /**
     * Assigned only in onViewAttached, so every request method needs the view attached first.
     */
    private TestDriveApi apiService;

    /**
     * 支付订单
     *
     * @param body 参数集合
     */
    public void payOrder(
            HashMap<String,Object> body) {
        getView().showModalLoading();
        mSubscriptions.add(
                apiService.getOrderPrice(body)
                        .compose(new ResponseTransformer())
                        .subscribe(new OrderPriceSubscriber(this, getView())));
    }

    public void fetchPayTn(HashMap<String, Object> map) {
        // Returning early avoids touching the view when it is gone, and no request is sent in that
        // case.
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(apiService.getUnionpay(map)
                .compose(new ResponseTransformer())
                .subscribe(new PayTnCallback(this, getView())));
    }

    public void fetchOrderStatus(HashMap<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(apiService.getWeChatPay(map)
                .compose(new ResponseTransformer())
                .subscribe(new WxPaySubscriber(this, getView())));
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        apiService = ManagerFactory.getFactory().getManager(TestDriveApi.class);
    }

    /**
     * 请求订单信息
     */
    public void loadOrderDetail(
            long mOrderId) {
        getView().showModalLoading();
        mSubscriptions.add(
                apiService.payOrder(GlobalContext.getInstance().getUserToken(), mOrderId)
                        .compose(new ResponseTransformer())
                        .subscribe(new OrderPaySuccessSubscriber(this, getView())));
    }

    /**
     * 提交结果
     */
    public void commitOrder(String tradeNo, String orderId, int bankType) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        // The request map holds tradeNo and orderId under fixed keys. bankType is not sent but
        // kept in the callback for finishOrderFlow.
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", tradeNo);
        map.put("results", orderId);
        mSubscriptions.add(apiService.verifyPay(map)
                .compose(new ResponseTransformer())
                .subscribe(new OrderResultCallback2(this, getView(), bankType)));

    }

    /**
     * 获取支付宝信息
     *
     * @param body
     */
    public void requestOrderInfo(
            HashMap<String, Object> body) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(
                apiService.getAliPay(body)
                        .compose(new ResponseTransformer())
                        .subscribe(new PayUrlSubscriber(this, getView())));
    }

    /**
     * 查询订单是否在服务器上支付成功
     */
    public void checkOrder(String referenceNo, String tradeNo, int bankType) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        // bankType is not part of the request and is only handed to the callback.
        mSubscriptions.add(apiService.callbackPayment(referenceNo, tradeNo)
                .compose(new ResponseTransformer())
                .subscribe(new PayRetrySubscriber(this, getView(), bankType)));
    }

    public void submitCommentOrder(HashMap<String, Object> body, int resultCode) {
        if (!isViewAttached()) {
            return;
        }
        getView().showModalLoading();
        // resultCode is not sent. OrderResultCallback later passes it to finishOrderFlow as the
        // bank type, so a value of 2 takes the set-result-and-finish path.
        mSubscriptions.add(apiService.callbackByWeChat(body)
                .compose(new ResponseTransformer())
                .subscribe(new OrderResultCallback(this, getView(), resultCode)));
    }


    /**
     * 支付后终止支付
     */
    void finishOrderFlow(int bankType) {
        // Package-private so the result callbacks in this package can end the flow. A code of 2
        // sets RESULT_OK on the view's activity and finishes it. Any other value, say 1, shows a
        // success toast, posts two named events through EventBusHelper and then finishes.
        if (bankType == 2) {
            getView().getViewContext().setResult(Activity.RESULT_OK);
            getView().getViewContext().finish();
        } else {
            getView().getViewContext().toastL("订单支付成功");
            EventBusHelper.post("finishTestDriveOrderDetail");
            EventBusHelper.post("autoRefreshTestDriveList");
            getView().getViewContext().finish();
        }
    }
}
