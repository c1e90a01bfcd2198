/*
 * Opens a web screen showing the title and content returned for a help service request.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class HelpWebSubscriber extends ApiSubscriber<CommonResultBean> {

    final HelpPresenter presenter;

    HelpWebSubscriber(HelpPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean callback) {
        super.onSuccess(callback);
        // Both keys must be present, because toString on a missing entry throws
        // NullPointerException. The middle argument to newContentIntent is passed as null.
        presenter.getView().getViewContext().startActivity(BaseWebActivity.newContentIntent(callback.getData().get("title").toString(), null, callback.getData().get("content").toString()));
    }
}
