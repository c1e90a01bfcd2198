package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TestCarEvaluateContentBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class EvaluateContentCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<TestCarEvaluateContentBean>>> {
    final EvaluatePresenter presenter;
    final boolean showProgress;

    EvaluateContentCallback(EvaluatePresenter presenter, RxBaseView view, boolean showProgress) {
        super(view);
        this.presenter = presenter;
        // drag is stored here and passed back to showError, so the error matches the loading style
        // chosen in loadEvaluateContent.
        this.showProgress = showProgress;
    }
    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(e, showProgress);
        }
    }
    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<TestCarEvaluateContentBean>> data) {
        super.onSuccess(data);
        presenter.getView().showContent();
        presenter.getView().setData(data.getData().getList());
        presenter.getView().showEvaluatePage(data.getData().getPage().getTotal());
    }
}
