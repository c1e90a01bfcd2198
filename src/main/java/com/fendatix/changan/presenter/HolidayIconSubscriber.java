/*
 * Forwards the holiday icon from HomePagePresenter.loadHolidayIcons unchanged to the view's
 * showHolidayIcon, without calling super.onSuccess.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.HolidayIconBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class HolidayIconSubscriber extends ApiSubscriber<BaseResult<HolidayIconBean>> {

    HomePagePresenter presenter;

    HolidayIconSubscriber(HomePagePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<HolidayIconBean> result) {
        HolidayIconBean icon = result.getData();
        presenter.getView().showHolidayIcon(icon);
    }
}
