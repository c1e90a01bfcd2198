/*
 * Takes a BaseResult holding a LongShortRentCityBean. After the base subscriber's success
 * handling, it passes that payload to showRentCities on the IntelligentPresenter's current view.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RentCityCallback extends ApiSubscriber<BaseResult<LongShortRentCityBean>> {

    final IntelligentPresenter presenter;

    RentCityCallback(IntelligentPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<LongShortRentCityBean> result) {
        super.onSuccess(result);
        presenter.getView().showRentCities(result.getData());
    }
}
