/*
 * Handles a successful response for RelayPublishPresenter. After the base success handling, it
 * closes the modal loading and then calls the view's onRelayPublished, ignoring the payload.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RelayCloseSubscriber extends ApiSubscriber<BaseResult<Object>> {

    private final RelayPublishPresenter presenter;

    RelayCloseSubscriber(RelayPublishPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> data) {
        super.onSuccess(data);
        presenter.getView().closeModalLoading();
        presenter.getView().onRelayPublished();
    }
}
