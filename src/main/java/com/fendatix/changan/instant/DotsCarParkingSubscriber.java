/*
 * Completes DotsCarParkingPresenter.loadParkingDots: after the base ApiSubscriber success
 * handling, the InstantDotsCarParkingBean from the response is shown through the view's
 * showDotsCarParkingInfo.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class DotsCarParkingSubscriber extends ApiSubscriber<BaseResult<InstantDotsCarParkingBean>> {

    /**
     * Back-reference used to reach the view when the response arrives.
     */
    final DotsCarParkingPresenter presenter;

    DotsCarParkingSubscriber(DotsCarParkingPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter =presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantDotsCarParkingBean> response) {
        super.onSuccess(response);
        presenter.getView().showDotsCarParkingInfo(response.getData());
    }

}
