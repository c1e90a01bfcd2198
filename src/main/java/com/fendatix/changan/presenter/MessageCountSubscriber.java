/*
 * Hands the message count from UserCenterPresenter.loadMessageCount to the view's showMessageCount
 * after super.onSuccess runs.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.MessageCountBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MessageCountSubscriber extends ApiSubscriber<BaseResult<MessageCountBean>> {

    UserCenterPresenter presenter;

    MessageCountSubscriber(UserCenterPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<MessageCountBean> result) {
        super.onSuccess(result);
        presenter.getView().showMessageCount(result.getData());
    }

}
