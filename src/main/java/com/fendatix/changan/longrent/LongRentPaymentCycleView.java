package com.fendatix.changan.longrent;

import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

/**
 * Describe:支付提交界面显示
 * <p>
 */
public interface LongRentPaymentCycleView extends RxBaseView {
    /**
     * 展示分期方式
     *
     * @param paymentCycleTypeBean 分期方式
     * @param priceParamMap        根据此参数计算价格
     */
    void displayPaymentCycles(LongRentPaymentCycleTypeBean paymentCycleTypeBean, HashMap<String, Object> priceParamMap);
}
