/*
 * Turns a pass-check reply into the enabled state of the instant-order view's submit control:
 * success enables it only for an "isPass" value of "true", and a business error always disables
 * it.
 */
package com.fendatix.changan.instant;

import android.text.TextUtils;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PassCheckSubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter presenter;

    PassCheckSubscriber(InstantOrderPresenter instantOrderPresenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // The value's string form decides: "true" enables, while "", "false" or "TRUE" disable,
        // because String.equals is case-sensitive.
        this.presenter.getView().setSubmitEnabled(TextUtils.isEmpty(commonResultBean.getData().get("isPass").toString()) ? false : commonResultBean.getData().get("isPass").toString().equals("true"));
    }

    @Override
    public void onBusinessError(CommonResultBean commonResultBean, String code, String message) {
        super.onBusinessError(commonResultBean, code, message);
        this.presenter.getView().setSubmitEnabled(false);
    }
}
