/*
 * Delivers parking-lot detail from the getParkingLotAllMsg endpoint to one of two views. It goes
 * to the ReturnCarPresenter view (from loadParkingDot) or to a ParkingDotPresenter view, depending
 * on which constructor built the subscriber. Both paths run the base success handling and then
 * call showParkingDotDetail with the unchanged data.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotDetailSubscriber extends ApiSubscriber<BaseResult<ParkingDotDetailBean>> {
    final ReturnCarPresenter presenter;
    final ParkingDotPresenter parkingDotPresenter;

    ParkingDotDetailSubscriber(ReturnCarPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.parkingDotPresenter = null;
    }

    ParkingDotDetailSubscriber(ParkingDotPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.parkingDotPresenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<ParkingDotDetailBean> result) {
        // parkingDotPresenter is set only by the second constructor. Returning early keeps the
        // presenter field, null in that case, from being dereferenced.
        if (parkingDotPresenter != null) {
            super.onSuccess(result);
            ParkingDotDetailBean parkingDotDetailBean = result.getData();
            parkingDotPresenter.getView().showParkingDotDetail(parkingDotDetailBean);
            return;
        }
        super.onSuccess(result);
        ParkingDotDetailBean data = result.getData();
        presenter.getView().showParkingDotDetail(data);
    }
}
