/*
 * Shows the TakeCarInfoBean returned for an OrderActionPresenter request after closing the modal
 * loader.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.TakeCarInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class TakeCarInfoSubscriber extends ApiSubscriber<BaseResult<TakeCarInfoBean>> {
    final OrderActionPresenter presenter;

    TakeCarInfoSubscriber(OrderActionPresenter presenter, RxBaseView mainView) {
        super(mainView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<TakeCarInfoBean> data) {
        super.onSuccess(data);
        // The loader is closed here explicitly, before the data is passed to showTakeCarInfo.
        presenter.getView().closeModalLoading();
        presenter.getView().showTakeCarInfo(data.getData());
    }
}
