/*
 * Receives the response to UserCenterPresenter.deleteItem. Its onSuccess only defers to the base
 * ApiSubscriber, so nothing on the view or in GlobalContext changes here.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.SaveProtocolBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class SaveProtocolSubscriber extends ApiSubscriber<BaseResult<SaveProtocolBean>> {

    UserCenterPresenter presenter;

    SaveProtocolSubscriber(UserCenterPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<SaveProtocolBean> result) {
        super.onSuccess(result);
    }

}
