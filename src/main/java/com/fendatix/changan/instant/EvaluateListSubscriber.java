package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.EvaluateBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.CarDetailView;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * 获取评价列表
 */
class EvaluateListSubscriber extends ApiSubscriber<CommonResultBean<List<EvaluateBean>>> {

    final InstantPayPresenter presenter;

    EvaluateListSubscriber(InstantPayPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<List<EvaluateBean>> result) {
        super.onSuccess(result);
        // The view is cast to CarDetailView. The presenter's view must implement it, or a
        // ClassCastException follows.
        List<EvaluateBean> data = result.getData();
        ((CarDetailView) presenter.getView()).showEvaluates(result.getData());
    }
}
