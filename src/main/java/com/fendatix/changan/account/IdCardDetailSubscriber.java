/*
 * After the certification status request succeeds, opens the ID card detail screen and finishes
 * the current one.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.user.IdentifyIdCardDetailActivity;
import com.fendatix.common.base.RxBaseView;

class IdCardDetailSubscriber extends ApiSubscriber<BaseResult> {

    final CertificationStatusPresenter presenter;

    IdCardDetailSubscriber(CertificationStatusPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult callback) {
        super.onSuccess(callback);
        // The reply body is not read, so any success opens the detail screen. Finishing afterwards
        // removes the current screen from the back stack.
        presenter.getView().getViewContext().startActivity(IdentifyIdCardDetailActivity.newIntent());
        presenter.getView().getViewContext().finish();
    }

}
