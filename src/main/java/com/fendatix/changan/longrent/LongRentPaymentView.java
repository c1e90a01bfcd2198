package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.PayBean;
import com.fendatix.common.base.RxBaseView;

/**
 * 支付界面视图抽象
 * <p>
 */
public interface LongRentPaymentView extends RxBaseView {
    /**
     * 显示支付信息
     *
     * @param payBean 支付信息
     */
    void displayPayInfo(PayBean payBean);

    /**
     * 失败重试
     */
    void onPaySuccess();
}
