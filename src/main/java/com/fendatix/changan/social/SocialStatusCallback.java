/*
 * Shows the list of third-party bind statuses returned by SocialPresenter's status query.
 */
package com.fendatix.changan.social;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.SocialStatusBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class SocialStatusCallback extends ApiSubscriber<BaseResult<List<SocialStatusBean>>> {

    final SocialPresenter presenter;

    SocialStatusCallback(SocialPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<List<SocialStatusBean>> thirdStatus) {
        super.onSuccess(thirdStatus);
        // Loading is closed here before the statuses are shown; the view must be a
        // SocialStatusView.
        presenter.getView().closeModalLoading();
        // The full list from the response data goes to the view unchanged, after the base
        // onSuccess has run.
        presenter.getView().showSocialStatuses(thirdStatus.getData());
    }
}
