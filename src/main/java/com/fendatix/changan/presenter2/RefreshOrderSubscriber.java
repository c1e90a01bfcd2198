/*
 * After a successful request, reloads page 0 of InstantCarPresenter2's car list for the stored
 * lot, with start point 0 and filter type 1. Errors are left to the base subscriber.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RefreshOrderSubscriber extends ApiSubscriber<BaseResult> {

    InstantCarPresenter2 presenter;
    long pklId;

    RefreshOrderSubscriber(InstantCarPresenter2 presenter, RxBaseView rxBaseView, long pklId) {
        super(rxBaseView);
        this.presenter = presenter;
        this.pklId = pklId;
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        presenter.loadCarList(0, 0, 1, pklId);
    }
}
