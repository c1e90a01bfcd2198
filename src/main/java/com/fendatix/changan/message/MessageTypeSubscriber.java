/*
 * Completes MessageCountPresenter.markMessageType. A successful result only reaches the base
 * success handling, and the view is not called. Errors are not overridden either.
 */
package com.fendatix.changan.message;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MessageTypeSubscriber extends ApiSubscriber<CommonResultBean> {
    final MessageCountPresenter presenter;

    MessageTypeSubscriber(MessageCountPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean msg) {
        super.onSuccess(msg);
    }
}
