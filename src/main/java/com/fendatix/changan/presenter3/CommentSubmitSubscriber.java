/*
 * Passes the raw BaseResult of a successful CommentPresenter.submitComment reply to the view's
 * showCommentSubmitResult; errors keep the inherited ApiSubscriber handling.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CommentSubmitSubscriber extends ApiSubscriber<BaseResult> {
  final CommentPresenter presenter;

  CommentSubmitSubscriber(CommentPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult result) {
    super.onSuccess(result);

    presenter.getView().showCommentSubmitResult(result);
  }
}
