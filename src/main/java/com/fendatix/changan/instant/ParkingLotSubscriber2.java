/*
 * Shows the selectable return parking lots for ReturnCarPresenter, passing the lot list, the
 * default image and the success flag to showAutoParkLots both on success and on a business error.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantAvailableParkingLotAndDefault;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.InstantCarReturnView;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

class ParkingLotSubscriber2 extends ApiSubscriber<BaseResult<InstantAvailableParkingLotAndDefault>> {

    final ReturnCarPresenter presenter;

    ParkingLotSubscriber2(ReturnCarPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(BaseResult<InstantAvailableParkingLotAndDefault> response) {
        super.onSuccess(response);
        // The list is cast to a raw ArrayList, so getList must return an ArrayList instance or a
        // ClassCastException follows.
        presenter.getView().showAutoParkLots((ArrayList)response.getData().getList(),response.getData().getDefaultImg(),response.getSuccess());
    }

    // The lots are shown even when the request reports a failure
    @Override
    public void onBusinessError(BaseResult<InstantAvailableParkingLotAndDefault> responseBean, String code, String message) {
        // super is not called here, so the base business-error handling is skipped and only this
        // view update runs.
        presenter.getView().showAutoParkLots((ArrayList)responseBean.getData().getList(),responseBean.getData().getDefaultImg(),responseBean.getSuccess());
    }
}
