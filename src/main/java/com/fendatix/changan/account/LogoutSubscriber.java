/*
 * Handles the reply to the logout request started by MemberPresenter.logout.
 */
package com.fendatix.changan.account;

import android.util.Log;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class LogoutSubscriber extends ApiSubscriber<CommonResultBean> {

    final MemberPresenter presenter;

    LogoutSubscriber(MemberPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean callback) {
        // After base success handling, only an error-level log line is written; neither the view
        // nor GlobalContext is changed here.
        super.onSuccess(callback);
        Log.e("result", "loginOut success");
    }

}
