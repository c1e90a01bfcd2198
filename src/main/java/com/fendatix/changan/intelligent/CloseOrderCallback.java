/*
 * Completes UserInfoPresenter.fetchInstantData. When the cancelCreateCallOrder reply succeeds,
 * after base handling, the confirm view is told to start the face check; the reply body is never
 * read.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CloseOrderCallback extends ApiSubscriber<BaseResult> {

    final UserInfoPresenter presenter;

    CloseOrderCallback(UserInfoPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        presenter.getView().showFaceCheckStart();
    }
}
