/*
 * Receives the result of the request started by CommentPresenter2.submitCancel and forwards it to
 * that presenter's view, as a delete result on success or as a delete error on failure.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CancelCallback extends ApiSubscriber<BaseResult> {
    final CommentPresenter2 presenter;

    CancelCallback(CommentPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleError(Throwable e) {
        super.handleError(e);
        presenter.getView().showDeleteError(e);
    }
    @Override
    public void onSuccess(BaseResult data) {
        super.onSuccess(data);
        presenter.getView().showCommentDeleteResult(data);
    }

}
