/*
 * Forwards the whole BaseResult of a successful CommentPresenter.loadComment reply, wrapper
 * included, to the view's showCommentResult.
 */
package com.fendatix.changan.presenter3;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TestDrivingOrderCommentBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CommentDetailSubscriber extends ApiSubscriber<BaseResult<TestDrivingOrderCommentBean>> {
  final CommentPresenter presenter;

  CommentDetailSubscriber(CommentPresenter presenter, RxBaseView view) {
    super(view);
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(BaseResult<TestDrivingOrderCommentBean> result) {
    super.onSuccess(result);
    presenter.getView().showCommentResult(result);
  }
}
