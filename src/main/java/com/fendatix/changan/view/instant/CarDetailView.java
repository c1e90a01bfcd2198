/*
 * View contract for a car detail screen. The presenter passes car details, the related order, and
 * a payment callback result wrapped in BaseResult. It also passes evaluations grouped in a map
 * whose String keys each hold a list of EvaluateBean. onEvaluateDone signals that an evaluation
 * has finished.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;
import java.util.List;

public interface CarDetailView extends RxBaseView {
    void showCarDetail(InstantCarDetailBean instantCarDetailBean);

    void showOrderInfoDetail(InstantOrderDetailBean instantOrderDetailBean);

    void onPayCallBack(BaseResult<PayCallBackBean> payCallBackBeanBaseResult);

    void showEvaluates(HashMap<String, List<EvaluateBean>> stringListHashMap);

    void onEvaluateDone();
}
