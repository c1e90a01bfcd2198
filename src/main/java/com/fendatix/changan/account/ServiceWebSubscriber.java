/*
 * Opens a web screen showing the title and content returned by
 * CertificationStatusPresenter.loadServiceContent.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class ServiceWebSubscriber extends ApiSubscriber<CommonResultBean> {

    final CertificationStatusPresenter presenter;

    ServiceWebSubscriber(CertificationStatusPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean callback) {
        super.onSuccess(callback);
        // Both title and content must be present in the data map, because toString on a missing
        // entry throws NullPointerException. The middle intent argument is null.
        presenter.getView().getViewContext().startActivity(BaseWebActivity.newContentIntent(callback.getData().get("title").toString(), null, callback.getData().get("content").toString()));
    }
}
