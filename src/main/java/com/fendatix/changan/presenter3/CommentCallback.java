package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TestDrivingOrderCommentBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Callback for CommentPresenter2.submitComment; the whole BaseResult, not just its data, goes to
 * showCommentPage.
 */
class CommentCallback extends ApiSubscriber<BaseResult<TestDrivingOrderCommentBean>> {
    final CommentPresenter2 presenter;

    CommentCallback(CommentPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        // No attach check, so the view must still be attached when an error arrives.
        presenter.getView().showCommentFetchError(e);
    }

    @Override
    public void onSuccess(BaseResult<TestDrivingOrderCommentBean> data) {
        super.onSuccess(data);
        presenter.getView().showCommentPage(data);
    }
}
