/*
 * Receives return-car info requested by parking lot in
 * ReturnCarPresenter2.queryReturnCarInfoByLot; after the base handler it closes the modal loading
 * that call opened and passes the ReturnCarInfoBean, null or not, to showReturnInfo.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ReturnCarInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReturnCarInfoAltSubscriber extends ApiSubscriber<BaseResult<ReturnCarInfoBean>> {
    final ReturnCarPresenter2 presenter;

    ReturnCarInfoAltSubscriber(ReturnCarPresenter2 returnCarPresenter2, RxBaseView rxBaseView) {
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
