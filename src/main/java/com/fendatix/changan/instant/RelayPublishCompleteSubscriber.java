/*
 * After the base success handling of a relay publish result for RelayPublishPresenter, closes the
 * view's modal loading and then calls onRelayCancelled. The RelayCarPublishResultBean in the
 * response is not used.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RelayCarPublishResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RelayPublishCompleteSubscriber extends ApiSubscriber<BaseResult<RelayCarPublishResultBean>> {

    private final RelayPublishPresenter presenter;

    RelayPublishCompleteSubscriber(RelayPublishPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<RelayCarPublishResultBean> data) {
        super.onSuccess(data);
        presenter.getView().closeModalLoading();
        presenter.getView().onRelayCancelled();
    }
}
