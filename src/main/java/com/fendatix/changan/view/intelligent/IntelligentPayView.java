/*
 * Callbacks for a payment screen: prepay data, the pay callback result, order info, pay info and a
 * loading signal.
 */
package com.fendatix.changan.view.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.IntelligentPrePayBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.common.base.RxBaseView;

public interface IntelligentPayView extends RxBaseView {
    void showPrePay(IntelligentPrePayBean intelligentPrePayBean);

    /**
     * Receives the whole BaseResult wrapper rather than the bare PayCallBackBean.
     */
    void showPayCallback(BaseResult<PayCallBackBean> intelligentPayCallBackBean);

    void showOrderInfo(IntelligentOrderInfoBean intelligentOrderInfoBean);

    void showPayInfo(PayBean payBean);

    void showPayLoading();
}
