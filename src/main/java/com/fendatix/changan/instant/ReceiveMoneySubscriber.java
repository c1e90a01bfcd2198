/*
 * Reports a received amount to the instant-order view: when the reply's "isRecive" value reads
 * "true", onSaveResult is called with true and the "receiveMoney" value as a string.
 */
package com.fendatix.changan.instant;

import android.text.TextUtils;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReceiveMoneySubscriber extends ApiSubscriber<CommonResultBean> {
    final InstantOrderPresenter presenter;

    ReceiveMoneySubscriber(InstantOrderPresenter instantOrderPresenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = instantOrderPresenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // Any other value, such as "" or "false", calls nothing, so the view keeps its prior
        // state.
        if (!TextUtils.isEmpty(commonResultBean.getData().get("isRecive").toString()) && commonResultBean.getData().get("isRecive").toString().equals("true")) {
            this.presenter.getView().onSaveResult(true, commonResultBean.getData().get("receiveMoney").toString());
        }
    }
}
