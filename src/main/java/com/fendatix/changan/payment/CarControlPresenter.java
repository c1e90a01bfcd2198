/*
 * Drives remote vehicle actions for an order and sends each server reply to its own subscriber.
 * The four action methods each set the shared message field and then call sendCommandChecked. That
 * method shows the message, sends the command with a client tag built from "android" plus the
 * version code, and hands the reply to ControlCommandSubscriber. sendCommand takes the location
 * path to LocationSubscriber, and checkOrderStatus fetches the order's operation state for
 * ControlResultSubscriber. controlManager is only set in onViewAttached, so the view must be
 * attached before any request.
 */
package com.fendatix.changan.payment;

import android.text.TextUtils;
import android.util.Log;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.api.VehicleRemoteApi;
import com.fendatix.changan.bean.UnitOrderBean;
import com.fendatix.changan.payment2.CommonResultView;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.api.ResponseTransformer;
import com.fendatix.common.base.RxBasePresenter;

/**
 * 用车的时候的车控业务逻辑处理
 */

public class CarControlPresenter extends RxBasePresenter<CommonResultView> {

    private VehicleRemoteApi controlManager;

    /**
     * Prompt text for the next command. Each action method overwrites it before sending, so a
     * direct call to sendCommandChecked reuses whatever text was set last.
     */
    private String message = "正在执行...";

    public void lockCar(String token, String orderId) {
        message = "正在关门...";
        sendCommandChecked(token, orderId, "2");
    }

    public void unlockCar(String token, String orderId) {
        message = "正在开门...";
        sendCommandChecked(token, orderId, "1");
    }

    public void returnCar(String token, String orderId) {
        message = "正在还车...";
        sendCommandChecked(token, orderId, "4");
    }

    public void honkCar(String token, String orderId) {
        Log.e("JP", "orderId:" + orderId);
        message = "正在鸣笛...";
        sendCommandChecked(token, orderId, "3");
    }


    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        controlManager = ManagerFactory.getFactory().getManager(VehicleRemoteApi.class);
    }

    /**
     * 查询车辆位置
     */
    public void sendCommand(String token, String orderId, String commannd) {
        // Unlike sendCommandChecked, an empty command code also stops the call here, with a toast
        // and no request.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(commannd)) {
            getView().getRxContext().toastS("您当前没有订单，不能执行远程操作！");
            return;
        }
        getView().showModalLoading();
        mSubscriptions.add(controlManager.locateCar(token, orderId, commannd)
                .compose(new ResponseTransformer())
                .subscribe(new LocationSubscriber(this, getView())));
    }

    /**
     * 远程车控
     */
    public void sendCommandChecked(String token, String orderId, String commannd) {
        if (TextUtils.isEmpty(orderId) ) {
            getView().getRxContext().toastS("您当前没有订单，不能执行远程操作！");
            return;
        }
        getView().showPromptMessage(message);
        // The client tag is the literal "android" joined with the version code; for example,
        // version code 25 gives "android25".
        mSubscriptions.add(controlManager.remoteOperate(token, orderId, commannd, "android" + GlobalContext.getInstance().getVersionCode())
                .compose(new ResponseTransformer())
                .subscribe(new ControlCommandSubscriber(this, getView())));
    }

    /*** 执行操作之后获取车的状态*/
    public void checkOrderStatus(long carId, UnitOrderBean unitOrder) {
        // Uses the globally stored user token rather than a token from the caller, and turns the
        // order id into a string by concatenating it with an empty string.
        mSubscriptions.add(
                controlManager.getOrderOperState(GlobalContext.getInstance().getUserToken(), carId, unitOrder.getOrderId() + "")
                        .compose(new ResponseTransformer())
                        .subscribe(new ControlResultSubscriber(this, getView()))
        );
    }

}
