/*
 * After the base ApiSubscriber success handling, signals InstantOrderPresenter3's view through
 * onDepositionPaid; the reply body is not read.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantOrderJumpSubscriber extends ApiSubscriber<CommonResultBean>{
    final InstantOrderPresenter3 presenter;

    InstantOrderJumpSubscriber(InstantOrderPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean model) {
            super.onSuccess(model);
        presenter.getView().onDepositionPaid();
    }
}
