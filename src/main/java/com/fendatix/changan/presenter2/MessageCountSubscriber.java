/*
 * Passes the message count from a successful response straight to the CommonInfoPresenter's view
 * through displayMessageCount. The base subscriber's success handling runs first.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MessageCountSubscriber extends ApiSubscriber<BaseResult<MessageCountBean>> {

    CommonInfoPresenter presenter;

    MessageCountSubscriber(CommonInfoPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MessageCountBean> result) {
        super.onSuccess(result);
        presenter.getView().displayMessageCount(result.getData());
    }

}
