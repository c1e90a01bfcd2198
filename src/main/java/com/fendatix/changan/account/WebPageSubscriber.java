/*
 * Opens a web content page built from the title and content fields of AgreementPresenter's
 * protocol response.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class WebPageSubscriber extends ApiSubscriber<CommonResultBean> {
    final AgreementPresenter presenter;

    WebPageSubscriber(AgreementPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean bean) {
        super.onSuccess(bean);
        // Both fields are read with toString(), so each must be present in the data, and the null
        // middle argument goes to newContentIntent as it is.
        presenter.getView().getViewContext().startActivity(BaseWebActivity.newContentIntent(
                bean.getData().get("title").toString(),
                null,
                bean.getData().get("content").toString()
        ));
    }
}
