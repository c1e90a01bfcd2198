/*
 * Passes the relay publish result from the reply straight to the InstantOrderPresenter's view
 * through showRelayResult, without checking the data for null.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RelayCarPublishResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RelayPublishSubscriber extends ApiSubscriber<BaseResult<RelayCarPublishResultBean>> {
    final InstantOrderPresenter presenter;

    RelayPublishSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<RelayCarPublishResultBean> data) {
        super.onSuccess(data);
        presenter.getView().showRelayResult(data.getData());
    }
}
