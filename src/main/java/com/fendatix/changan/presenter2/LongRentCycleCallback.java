/*
 * Delivers the long-rent payment cycle result requested by CarListPresenter.loadLongRentCycles to
 * the view. It passes the request map that produced the result along with it, so the view receives
 * both the server's cycles and the parameters behind them.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentPaymentCycleTypeBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class LongRentCycleCallback extends ApiSubscriber<BaseResult<LongRentPaymentCycleTypeBean>> {
    final CarListPresenter presenter;
    final HashMap map;

    LongRentCycleCallback(CarListPresenter presenter, RxBaseView context, HashMap map) {
        super(context);
        this.presenter = presenter;
        this.map = map;
    }

    @Override
    public void onSuccess(BaseResult<LongRentPaymentCycleTypeBean> baseResult) {
        super.onSuccess(baseResult);

        // The map is the caller's original object, so it reflects any changes made after the
        // request was sent.
        presenter.getView().displayPaymentCycleTypes(baseResult.getData(), map);
    }
}
