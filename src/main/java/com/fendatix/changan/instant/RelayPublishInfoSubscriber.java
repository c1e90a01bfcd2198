/*
 * Shows relay publish info: after the base success handling, the RelayCarPublishInfoBean data goes
 * unchecked to showRelayPublishInfo on the RelayPublishPresenter view. This subscriber does not
 * close the modal loading itself.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RelayCarPublishInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RelayPublishInfoSubscriber extends ApiSubscriber<BaseResult<RelayCarPublishInfoBean>> {

    private final RelayPublishPresenter presenter;

    RelayPublishInfoSubscriber(RelayPublishPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<RelayCarPublishInfoBean> data) {
        super.onSuccess(data);
        presenter.getView().showRelayPublishInfo(data.getData());
    }
}
