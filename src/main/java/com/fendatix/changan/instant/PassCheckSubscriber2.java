/*
 * Turns InstantOrderPresenter5's membership check reply into a boolean for the view's
 * showPayingState.
 */
package com.fendatix.changan.instant;

import android.text.TextUtils;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PassCheckSubscriber2 extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter5 presenter;

    PassCheckSubscriber2(InstantOrderPresenter5 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(CommonResultBean result) {
        super.onSuccess(result);
        // isPass is true only when the entry's string form is exactly "true": Boolean true gives
        // true, while "", "false" or "TRUE" give false.
        boolean isPass = !TextUtils.isEmpty(result.getData().get("isPass").toString())?result.getData().get("isPass").toString().equals("true"):false;
        presenter.getView().showPayingState(isPass);
    }
}
