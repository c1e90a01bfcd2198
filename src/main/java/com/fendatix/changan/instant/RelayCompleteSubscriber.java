/*
 * On a successful response for RelayPublishPresenter, runs the base success handling and then
 * calls the view's onRelayFailed; the returned data is not read.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RelayCompleteSubscriber extends ApiSubscriber<BaseResult<Object>> {

    private final RelayPublishPresenter presenter;

    RelayCompleteSubscriber(RelayPublishPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<Object> data) {
        super.onSuccess(data);
        presenter.getView().onRelayFailed();
    }
}
