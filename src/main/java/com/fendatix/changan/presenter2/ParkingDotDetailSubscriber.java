/*
 * Gives the full parking-lot detail loaded by ParkingDotDetailPresenter to the view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotDetailSubscriber extends ApiSubscriber<BaseResult<ParkingDotDetailBean>> {
    final ParkingDotDetailPresenter presenter;

    ParkingDotDetailSubscriber(ParkingDotDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<ParkingDotDetailBean> data) {
        super.onSuccess(data);
        ParkingDotDetailBean result = data.getData();
        // There is no attachment check here, so this assumes the view is still attached when the
        // reply arrives.
        presenter.getView().displayParkingDotInfo(result);

    }
}
