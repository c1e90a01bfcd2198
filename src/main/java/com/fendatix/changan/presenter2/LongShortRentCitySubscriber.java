/*
 * Passes the long- and short-rent city data from InstantCarPresenter2.loadLongRentCity straight to
 * the view.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class LongShortRentCitySubscriber extends ApiSubscriber<BaseResult<LongShortRentCityBean>> {
    final InstantCarPresenter2 presenter;

    LongShortRentCitySubscriber(InstantCarPresenter2 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;

    }

    @Override
    public void onSuccess(BaseResult<LongShortRentCityBean> bean) {
        super.onSuccess(bean);
        // The data is passed as received, without a null check, so the view must cope with a null
        // payload.
        presenter.getView().displayLongShortRentCity(bean.getData());

    }
}
