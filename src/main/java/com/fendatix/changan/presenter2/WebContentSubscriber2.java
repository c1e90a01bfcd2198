/*
 * Opens web content returned to HomePresenter in a BaseWebActivity, started from the view's
 * context.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class WebContentSubscriber2 extends ApiSubscriber<CommonResultBean> {
  final HomePresenter presenter;

  WebContentSubscriber2(HomePresenter presenter, RxBaseView view) {
    super(view);
    this.presenter=presenter;
  }

  @Override public void onSuccess(CommonResultBean commonResultBean) {
    super.onSuccess(commonResultBean);
    // Title and content come from the data's "title" and "content" entries, and toString is called
    // on each, so both keys must be present. The middle argument is null here, whereas
    // ShareUrlSubscriber fills only that argument.
    presenter.getView().getViewContext().startActivity(
        BaseWebActivity.newContentIntent(
            commonResultBean.getData().get("title").toString(),
            null,
            commonResultBean.getData().get("content").toString()
        )
    );
  }
}
