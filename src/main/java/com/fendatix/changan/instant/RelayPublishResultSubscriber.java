/*
 * Shows the outcome of a relay publish for RelayPublishPresenter. After the base success handling,
 * it closes the modal loading, then hands the RelayCarPublishResultBean data to
 * showRelayPublishResult without a null check.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RelayCarPublishResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RelayPublishResultSubscriber extends ApiSubscriber<BaseResult<RelayCarPublishResultBean>> {

    private final RelayPublishPresenter presenter;

    RelayPublishResultSubscriber(RelayPublishPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<RelayCarPublishResultBean> data) {
        super.onSuccess(data);
        presenter.getView().closeModalLoading();
        presenter.getView().showRelayPublishResult(data.getData());
    }
}
