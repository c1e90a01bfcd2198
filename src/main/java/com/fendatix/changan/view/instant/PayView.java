/*
 * View contract for paying an order. It shows the order and the pay detail. onPayStarted,
 * onPayCreated with a PayBean wrapped in BaseResult, and onPayCallback with a wrapped callback
 * bean report stages of a payment. showPayError carries an error text.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.common.base.RxBaseView;

public interface PayView extends RxBaseView {
    void showPayOrder(InstantOrderDetailBean instantOrderDetailBean);

    void showPayDetail(InstantPayDetailBean instantPayDetailBean);

    void onPayStarted();

    void onPayCreated(BaseResult<PayBean> payBean);

    void onPayCallback(BaseResult<PayCallBackBean> payCallBackBeanBaseResult);

    void showPayError(String msg);
}
