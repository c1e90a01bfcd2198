/*
 * Turns a response's title and content entries into a web page. After the base handling, it uses
 * the view's context to start BaseWebActivity with a content intent built from those two values.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class NoticeWebSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderDetailPresenter presenter;

    NoticeWebSubscriber(InstantOrderDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        // Both entries must be present and non-null, because toString is called on each one
        // directly.
        presenter.getView().getViewContext().startActivity(
                BaseWebActivity.newContentIntent(
                        result.getData().get("title").toString(),
                        null,
                        result.getData().get("content").toString()));
    }
}
