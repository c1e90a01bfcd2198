/*
 * Shows the message count from MessagePresenter.loadMessageCount on the banner message view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MessageCountSubscriber extends ApiSubscriber<BaseResult<MessageCountBean>> {
    final MessagePresenter presenter;

    MessageCountSubscriber(MessagePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MessageCountBean> bean) {
        super.onSuccess(bean);
        // The result data goes to the view unchecked, and the view is reached without an
        // attachment check.
        presenter.getView().showBannerMessageCount(bean.getData());
    }
}
