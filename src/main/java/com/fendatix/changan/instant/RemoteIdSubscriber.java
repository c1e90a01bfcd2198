/*
 * Reads the "remoteId" entry of the returned map and passes it to showCountdownMillis on the
 * InstantOrderPresenter view. A missing key passes null, and null data throws a
 * NullPointerException.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class RemoteIdSubscriber extends ApiSubscriber<BaseResult<HashMap<String, Long>>> {

    private final InstantOrderPresenter presenter;

    RemoteIdSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<HashMap<String, Long>> data) {
        super.onSuccess(data);
        presenter.getView().showCountdownMillis(data.getData().get("remoteId"));
    }
}
