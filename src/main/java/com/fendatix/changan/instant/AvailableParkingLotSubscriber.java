/*
 * Delivers the response of OrderSubmitPresenter.loadAvailableParkingLots to that presenter's view.
 * The view gets the lot list, the default image and the success flag both on success and on a
 * business error.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantAvailableParkingLotAndDefault;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

class AvailableParkingLotSubscriber extends ApiSubscriber<BaseResult<InstantAvailableParkingLotAndDefault>> {
    final OrderSubmitPresenter presenter;

    AvailableParkingLotSubscriber(OrderSubmitPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantAvailableParkingLotAndDefault> result) {
        super.onSuccess(result);
        // The raw ArrayList cast requires getList to return an ArrayList at runtime; any other
        // List type throws ClassCastException here.
        presenter.getView().showParkLotList((ArrayList) result.getData().getList(), result.getData().getDefaultImg(),result.getSuccess());
    }

    @Override
    public void onBusinessError(BaseResult<InstantAvailableParkingLotAndDefault> result, String code, String msg) {
        // The base onBusinessError is not called here, so the view gets the same list, image and
        // flag as on success.
        presenter.getView().showParkLotList((ArrayList) result.getData().getList(), result.getData().getDefaultImg(),result.getSuccess());
    }
}
