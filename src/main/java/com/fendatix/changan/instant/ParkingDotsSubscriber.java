/*
 * Delivers the return-lot data requested by ParkingDotPresenter.requestParkingPath to the view's
 * showDotsCarParking, the same view method used for the pick-up list.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ParkingDotsSubscriber extends ApiSubscriber<BaseResult<InstantDotsCarParkingBean>> {
    final ParkingDotPresenter presenter;

    ParkingDotsSubscriber(ParkingDotPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The payload reaches the view unchecked, even when null.
     */
    @Override
    public void onSuccess(BaseResult<InstantDotsCarParkingBean> result) {
        super.onSuccess(result);
        presenter.getView().showDotsCarParking(result.getData());
    }


}
