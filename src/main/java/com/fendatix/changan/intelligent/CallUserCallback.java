/*
 * Receives a BaseResult wrapping an IntelligentCallForUser. Once the base subscriber has handled
 * success, it passes that payload unchanged to showCallForUser on the IntelligentPresenter's
 * current view.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentCallForUser;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CallUserCallback extends ApiSubscriber<BaseResult<IntelligentCallForUser>> {

    final IntelligentPresenter presenter;

    CallUserCallback(IntelligentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentCallForUser> result) {
        super.onSuccess(result);
        presenter.getView().showCallForUser(result.getData());
    }
}
