/*
 * Declares four callbacks that pass a String-to-String HashMap, two int counts, a
 * DeepOrderPriceBean and a CommonResultBean.
 */
package com.fendatix.changan.view2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.DeepOrderPriceBean;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

public interface DeepOrderPriceView extends RxBaseView
{
    void showDeepOrderDetails(HashMap<String, String> data);

    /**
     * Both counts arrive in one call, the refundable count first, then the usable count.
     */
    void showDeepOrderCounts(int canRefundCount, int canUseCount);

    void showDeepOrderPrice(DeepOrderPriceBean priceBean);

    void showDeepOrderResult(CommonResultBean commonResultBean);
}
