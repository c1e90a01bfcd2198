package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotDetailSubscriber extends ApiSubscriber<BaseResult<ParkingDotDetailBean>> {
    final ReturnCarPresenter presenter;

    ParkingDotDetailSubscriber(ReturnCarPresenter presenter, RxBaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<ParkingDotDetailBean> result) {
        super.onSuccess(result);
        ParkingDotDetailBean data = result.getData();
        // Used by ReturnCarPresenter.loadParkingDot. Data reaches the view without a null check.
        presenter.getView().showParkingDotDetail(data);
    }
}
