/*
 * Opens a web content page for ReturnCarPresenter: on success it reads title and content from the
 * response map and starts BaseWebActivity through newContentIntent, with null as the second
 * argument.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class WebPageSubscriber2 extends ApiSubscriber<CommonResultBean> {
    final ReturnCarPresenter presenter;
    WebPageSubscriber2(ReturnCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        // toString is called on both the title and content entries, so each must be present in the
        // map.
        presenter.getView().getViewContext()
                .startActivity(BaseWebActivity.newContentIntent(result.getData().get("title").toString(), null, result.getData().get("content").toString()));
    }

}
