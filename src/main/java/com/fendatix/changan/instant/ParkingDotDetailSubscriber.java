package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotDetailSubscriber extends ApiSubscriber<BaseResult<ParkingDotDetailBean>> {
    final ReturnCarPresenter presenter;
    final ParkingDotPresenter presenter2;

    ParkingDotDetailSubscriber(ReturnCarPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
        this.presenter2 = null;
    }

    ParkingDotDetailSubscriber(ParkingDotPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = null;
        this.presenter2 = presenter;
    }

    @Override
    public void onSuccess(BaseResult<ParkingDotDetailBean> result) {
        if (presenter2 != null) {
            super.onSuccess(result);
            ParkingDotDetailBean parkingDotDetailBean = result.getData();
            // Data may be null, because nothing checks it before it reaches the view.
            presenter2.getView().showParkingDotDetail(parkingDotDetailBean);
            return;
        }
        super.onSuccess(result);
        ParkingDotDetailBean data = result.getData();
        // Used by ReturnCarPresenter.loadParkingDot. Data reaches the view without a null check.
        presenter.getView().showParkingDotDetail(data);
    }
}
