/*
 * Drives a timed charge check from a stream of second counts. Each value updates the loading
 * dialog text, and every fifth one sends a status query. On completion it dismisses the loading
 * dialog, cancels the check and submits an unlock request with the same token, order id and order
 * type. Errors are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.changan.app.GlobalContext;

import rx.Subscriber;

import java.util.HashMap;

class ChargeStatusSubscriber extends Subscriber<Integer> {
    final CarScanChargeActivity activity;

    ChargeStatusSubscriber(CarScanChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.dismissLoading();
        activity.cancelChargeCheck();
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", activity.orderId);
        params.put("orderType", activity.orderType);
        activity.presenter.submitUnlockRequest(params);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Integer time) {
        // E.g. a value of 10 updates the text and sends a query; 7 only updates the text.
        activity.loadingDialog.setContent("正在自动检查充电状态 " + time + "秒");
        // query the charge status every five seconds
        if (time % 5 == 0) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("orderId", activity.orderId);
            params.put("orderType", activity.orderType);
            activity.presenter.submitRequest(params);
        }
    }
}
