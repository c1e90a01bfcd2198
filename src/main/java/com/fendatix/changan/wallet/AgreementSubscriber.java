/*
 * Opens the agreement text fetched by WalletPresenter.loadAgreement in a BaseWebActivity, which is
 * started from the view's context.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.common.base.RxBaseView;

class AgreementSubscriber extends ApiSubscriber<CommonResultBean> {
    final WalletPresenter presenter;

    AgreementSubscriber(WalletPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        // The "title" and "content" entries are read with toString, so both must be present in the
        // response data. The middle argument of the intent builder is passed as null.
        presenter.getView().getViewContext().startActivity(BaseWebActivity.newContentIntent(data.getData().get("title").toString(), null,
                data.getData().get("content").toString()));
    }
}
