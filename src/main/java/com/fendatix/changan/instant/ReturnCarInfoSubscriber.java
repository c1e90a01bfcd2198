/*
 * Receives return-car info requested by order in ReturnCarPresenter2.queryReturnCarInfo; after the
 * base handler it closes the modal loading opened there and passes the ReturnCarInfoBean to
 * showReturnInfo, as ReturnCarInfoAltSubscriber does for the parking-lot query.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ReturnCarInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReturnCarInfoSubscriber extends ApiSubscriber<BaseResult<ReturnCarInfoBean>> {
    final ReturnCarPresenter2 presenter;

    ReturnCarInfoSubscriber(ReturnCarPresenter2 returnCarPresenter2, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = returnCarPresenter2;
    }

    @Override
    public void onSuccess(BaseResult<ReturnCarInfoBean> baseResult) {
        super.onSuccess(baseResult);
        this.presenter.getView().closeModalLoading();
        this.presenter.getView().showReturnInfo(baseResult.getData());
    }
}
