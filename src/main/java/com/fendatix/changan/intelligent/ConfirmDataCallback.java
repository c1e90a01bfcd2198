/*
 * Takes the reply to UserInfoPresenter.submitConfirm. Once the base subscriber has handled
 * success, it passes the IntelligentConfirmDataBean payload to showConfirmData on the presenter's
 * current confirm view.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentConfirmDataBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ConfirmDataCallback extends ApiSubscriber<BaseResult<IntelligentConfirmDataBean>> {

    final UserInfoPresenter presenter;

    ConfirmDataCallback(UserInfoPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override public void onSuccess(BaseResult<IntelligentConfirmDataBean> result) {
        super.onSuccess(result);
        presenter.getView().showConfirmData(result.getData());
    }
}
