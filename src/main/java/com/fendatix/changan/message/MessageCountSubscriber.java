/*
 * Passes the getMessageModule result from MessageCountPresenter.loadMessageCount to the view's
 * showMessageCount after the base success handling. Errors use ApiSubscriber's own handling.
 */
package com.fendatix.changan.message;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MessageCountSubscriber extends ApiSubscriber<BaseResult<MessageCountBean>> {
    final MessageCountPresenter presenter;

    MessageCountSubscriber(MessageCountPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MessageCountBean> baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().showMessageCount(baseResult.getData());
    }

}
