/*
 * Ends the modal loading opened by InstantOrderPresenter4.confirmOrder: on success the base
 * handler runs and the loading indicator is closed; the CommonResultBean content is never read.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ModalLoadingSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter4 presenter;

    ModalLoadingSubscriber(InstantOrderPresenter4 instantOrderPresenter4, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter4;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        this.presenter.getView().closeModalLoading();
    }
}
