package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Callback used by CommentPresenter2.fetchDetail; errors go to showCommentPostError and success
 * goes to showCommentUpdateResult.
 */
class SubmitCallback extends ApiSubscriber<BaseResult> {
    final CommentPresenter2 presenter;

    SubmitCallback(CommentPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        presenter.getView().showCommentPostError(e);
    }

    @Override
    public void onSuccess(BaseResult data) {
        super.onSuccess(data);
        presenter.getView().showCommentUpdateResult(data);
    }
}
