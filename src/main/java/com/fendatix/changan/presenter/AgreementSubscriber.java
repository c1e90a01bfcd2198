/*
 * Handles the protocol-list response from UserCenterPresenter.loadAgreement and opens the
 * agreement web screen when content comes back.
 */
package com.fendatix.changan.presenter;

import android.text.TextUtils;

import com.fendatix.changan.bean.AgreementListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.user.AgreementWebActivity;
import com.fendatix.common.base.RxBaseView;

class AgreementSubscriber extends ApiSubscriber<BaseResult<AgreementListBean>> {

    UserCenterPresenter presenter;

    AgreementSubscriber(UserCenterPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<AgreementListBean> result) {
        super.onSuccess(result);
        // Null or empty content starts nothing. Otherwise the intent is started from the view's
        // context with a fixed title string.
        if (!TextUtils.isEmpty(result.getData().getContent())) {
            presenter.getView().getViewContext().startActivity(AgreementWebActivity.newIntent("\u7528\u6237\u534f\u8bae"));
        }
    }

}
