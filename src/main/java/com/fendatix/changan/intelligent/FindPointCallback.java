package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseListResult;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.intelligent.IntelligentHomeView;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

/**
 * Unlike the other callbacks this one reads a BaseListResult. The view must implement
 * IntelligentHomeView, or ClassCastException is thrown. The data is passed on unchecked.
 */
class FindPointCallback extends ApiSubscriber<BaseListResult<List<IntelligentFindPointByRoutedBean>>> {

    final IntelligentPresenter presenter;

    FindPointCallback(IntelligentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override public void onSuccess(BaseListResult<List<IntelligentFindPointByRoutedBean>> result) {
        super.onSuccess(result);
        presenter.getView().showFindPointList(result.getData());
    }
}
