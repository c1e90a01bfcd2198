/*
 * Opens agreement content fetched by InstantCarPresenter2.loadAgreement in a web page, using the
 * title and content taken from the response.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class WebContentSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantCarPresenter2 presenter;

    WebContentSubscriber(InstantCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);

        // Both the title and content entries must be present, because toString() on a missing key
        // throws NullPointerException before the page opens.
        presenter.getView().getViewContext().startActivity(BaseWebActivity.newContentIntent(
                commonResultBean.getData().get("title").toString(),
                null,
                commonResultBean.getData().get("content").toString()
        ));

    }
}
