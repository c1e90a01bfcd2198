/*
 * View contract for evaluation: one evaluation bean, a result typed as plain Object, a map from
 * String keys to EvaluateBean lists, a submitted signal, and a switch that enables or disables
 * evaluating.
 */
package com.fendatix.changan.view.instant;

import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.bean.InstantEvaluateBean;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;
import java.util.List;

public interface EvaluateView extends RxBaseView {
    void showEvaluate(InstantEvaluateBean instantEvaluateBean);

    void showEvaluateResult(Object result);

    void showEvaluateList(HashMap<String, List<EvaluateBean>> stringListHashMap);

    void onEvaluateSubmitted();

    void setEvaluateEnabled(boolean enable);
}
