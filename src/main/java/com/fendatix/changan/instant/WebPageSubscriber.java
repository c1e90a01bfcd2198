/*
 * Opens a web content screen from the "title" and "content" entries of the protocol reply
 * requested by TakeCarPresenter.queryPayMode.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class WebPageSubscriber extends ApiSubscriber<CommonResultBean> {
    final TakeCarPresenter presenter;

    WebPageSubscriber(TakeCarPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // Both entries must be non-null, or toString throws NullPointerException. The middle
        // argument is passed as null.
        presenter.getView().getViewContext().startActivity(BaseWebActivity.newContentIntent(data.getData().get("title").toString(), null, data.getData().get("content").toString()));
    }
}
