package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentGetPointInfoRouterBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.intelligent.IntelligentHomeView;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * Handles point info lists. The presenter's view must implement IntelligentHomeView, or
 * ClassCastException is thrown. The list is passed on unchecked.
 */
class PointInfoCallback extends ApiSubscriber<BaseResult<List<IntelligentGetPointInfoRouterBean>>> {

    final IntelligentPresenter presenter;

    PointInfoCallback(IntelligentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<List<IntelligentGetPointInfoRouterBean>> result) {
        super.onSuccess(result);
        presenter.getView().showPointInfos(result.getData());
    }
}
