/*
 * Opens the protocol fetched by LongRentOrderPresenter.loadAgreement in a web screen. The "title"
 * and "content" entries of the response data become the first and third arguments of
 * newContentIntent, and null is passed as the second.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class WebPageSubscriber extends ApiSubscriber<CommonResultBean> {
    final LongRentOrderPresenter presenter;

    WebPageSubscriber(LongRentOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        presenter.getView().getViewContext().startActivity(
                BaseWebActivity.newContentIntent(
                        commonResultBean.getData().get("title").toString(),
                        null,
                        commonResultBean.getData().get("content").toString()
                )
        );
    }
}
