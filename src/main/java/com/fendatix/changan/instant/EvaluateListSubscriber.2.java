package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.EvaluateView;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;
import java.util.List;

/**
 * Passes evaluations, grouped in a map keyed by string, to the view.
 */
class EvaluateListSubscriber extends ApiSubscriber<CommonResultBean<List<EvaluateBean>>> {
    final InstantOrderCancelPresenter presenter;

    EvaluateListSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<List<EvaluateBean>> result) {
        super.onSuccess(result);
        // The attached view must implement EvaluateView for the cast below to succeed.
        HashMap<String, List<EvaluateBean>> data = result.getData();
        ((EvaluateView) presenter.getView()).showEvaluateList(data);
    }
}
