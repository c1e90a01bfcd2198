/*
 * Delivers InstantOrderPresenter2's pickup status reply to the view's showTakeCarStatus as
 * TakeCarStatus data after the base ApiSubscriber success handling; errors get only the base
 * handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TakeCarStatus;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class TakeCarStatusSubscriber extends ApiSubscriber<BaseResult<TakeCarStatus>> {

    final InstantOrderPresenter2 presenter;

    TakeCarStatusSubscriber(InstantOrderPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<TakeCarStatus> response) {
        super.onSuccess(response);
        presenter.getView().showTakeCarStatus(response.getData());
    }
}
