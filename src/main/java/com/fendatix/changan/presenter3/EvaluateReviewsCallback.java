package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TestCarEvaluateReviewsBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class EvaluateReviewsCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<TestCarEvaluateReviewsBean>>> {
    final EvaluatePresenter presenter;

    EvaluateReviewsCallback(EvaluatePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<TestCarEvaluateReviewsBean>> data) {
        super.onSuccess(data);
        presenter.getView().showContent();
        // The list is unwrapped from the result's data wrapper before it reaches the view.
        List<TestCarEvaluateReviewsBean> list = data.getData().getList();
        presenter.getView().showEvaluateReviews(list);
    }
}
