package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;
import java.util.HashMap;

/**
 * 获取评价列表
 */
class EvaluateListSubscriber extends ApiSubscriber<CommonResultBean<List<EvaluateBean>>> {

    final InstantPayPresenter presenter;
    final InstantOrderCancelPresenter presenter2;

    EvaluateListSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.presenter2 = null;
    }

    EvaluateListSubscriber(InstantOrderCancelPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.presenter2 = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<List<EvaluateBean>> result) {
        if (presenter2 != null) {
            super.onSuccess(result);
            // The attached view must implement EvaluateView for the cast below to succeed.
            HashMap<String, List<EvaluateBean>> data = result.getData();
            presenter2.getView().showEvaluateList(data);
            return;
        }
        super.onSuccess(result);
        // The view is cast to CarDetailView. The presenter's view must implement it, or a
        // ClassCastException follows.
        HashMap<String, List<EvaluateBean>> data = result.getData();
        presenter.getView().showEvaluates(result.getData());
    }
}
