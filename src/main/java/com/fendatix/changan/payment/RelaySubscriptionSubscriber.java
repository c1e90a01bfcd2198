/*
 * Shows relay car subscription info fetched through ReservationPresenter. After the base success
 * handling, it closes the modal loader and passes the reply's data object to showSubscriptionInfo.
 */
package com.fendatix.changan.payment;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RelayCarSubscriptionInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RelaySubscriptionSubscriber extends ApiSubscriber<BaseResult<RelayCarSubscriptionInfoBean>> {

    final ReservationPresenter presenter;

    RelaySubscriptionSubscriber(ReservationPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<RelayCarSubscriptionInfoBean> inputData) {
        super.onSuccess(inputData);

        presenter.getView().closeModalLoading();
        presenter.getView().showSubscriptionInfo(inputData.getData());
    }
}
