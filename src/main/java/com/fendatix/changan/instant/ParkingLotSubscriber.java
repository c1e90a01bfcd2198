package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantAvailableParkingLotAndDefault;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.view.instant.InstantOrderView;
import com.fendatix.common.base.RxBaseView;

import java.util.ArrayList;

/**
 * Both outcomes hand the lot list, default image and success flag to the view. The view must be an
 * InstantOrderView.
 */
class ParkingLotSubscriber extends ApiSubscriber<BaseResult<InstantAvailableParkingLotAndDefault>> {

    private final InstantOrderPresenter presenter;

    ParkingLotSubscriber(InstantOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantAvailableParkingLotAndDefault> data) {
        // The list is cast to a raw ArrayList, so getList must return an ArrayList at runtime or a
        // ClassCastException follows.
        super.onSuccess(data);
        presenter.getView().showParkLots((ArrayList) data.getData().getList(), data.getData().getDefaultImg(), data.getSuccess());
    }

    // A business error still passes the returned lots on to the view.
    @Override
    public void onBusinessError(BaseResult<InstantAvailableParkingLotAndDefault> data, String code, String message) {
        presenter.getView().showParkLots((ArrayList) data.getData().getList(), data.getData().getDefaultImg(), data.getSuccess());
    }
}
