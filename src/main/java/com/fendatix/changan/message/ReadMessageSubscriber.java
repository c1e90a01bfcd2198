/*
 * Completes MessageListPresenter.markMessageType. Success only reaches the base success handling
 * and makes no view call. Errors are left to ApiSubscriber.
 */
package com.fendatix.changan.message;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReadMessageSubscriber extends ApiSubscriber<CommonResultBean> {
    final MessageListPresenter presenter;

    ReadMessageSubscriber(MessageListPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean msg) {
        super.onSuccess(msg);
    }
}
