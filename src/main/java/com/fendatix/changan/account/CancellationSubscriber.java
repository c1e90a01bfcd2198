/*
 * Handles the reply to the account cancellation request started by MemberPresenter.cancelAccount.
 */
package com.fendatix.changan.account;

import android.util.Log;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CancellationSubscriber extends ApiSubscriber<CommonResultBean> {

    final MemberPresenter presenter;

    CancellationSubscriber(MemberPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean callback) {
        // Base success handling runs first, then this class only writes an error-level log line
        // and leaves the view untouched.
        super.onSuccess(callback);
        Log.e("result", "cancellation success");
    }

}
