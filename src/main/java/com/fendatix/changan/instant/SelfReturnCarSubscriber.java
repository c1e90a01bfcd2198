/*
 * Reads remoteId from the self-return response map and starts the view's countdown with it, after
 * the base success handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class SelfReturnCarSubscriber extends ApiSubscriber<BaseResult<HashMap<String, Long>>> {
    final ReturnCarPresenter presenter;

    SelfReturnCarSubscriber(ReturnCarPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<HashMap<String, Long>> result) {
        super.onSuccess(result);
        // data must hold a remoteId entry. If data is null or the key is absent, get or longValue
        // throws NullPointerException.
        presenter.getView().showCountdown(result.getData().get("remoteId").longValue());
    }
}
