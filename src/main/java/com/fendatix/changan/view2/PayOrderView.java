/*
 * Declares four callbacks: one takes a WxPayBean, one a DeepOrderPriceBean, and two take plain
 * String messages.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.DeepOrderPriceBean;
import com.fendatix.changan.bean.WxPayBean;
import com.fendatix.common.base.RxBaseView;

public interface PayOrderView extends RxBaseView
{
    void showWxPay(WxPayBean wxPayBean);

    void showPayPrice(DeepOrderPriceBean price);

    void showPayError(String message);

    void showPayStatusText(String status);
}
