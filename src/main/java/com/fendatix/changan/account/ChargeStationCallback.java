/*
 * Passes a charging-station list to ChargeStationPresenter's view and keeps the presenter's
 * hasError flag in step with the outcome.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ChargeStationBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ChargeStationCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<ChargeStationBean>>> {

    final ChargeStationPresenter presenter;

    ChargeStationCallback(ChargeStationPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }


    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        // Read back through isError; it stays true until a later response carries at least one
        // station.
        presenter.hasError = true;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<ChargeStationBean>> getNewChargeBeanBaseResult) {
        super.onSuccess(getNewChargeBeanBaseResult);
        // A null or empty list leaves both the view and hasError unchanged; e.g. after a failure
        // followed by an empty result, isError still returns true.
        if (getNewChargeBeanBaseResult.getData().getList() != null && getNewChargeBeanBaseResult.getData().getList().size() > 0) {
            presenter.getView().showChargeStations(getNewChargeBeanBaseResult.getData().getList());
            presenter.hasError = false;
        }
    }
}
