/*
 * Sets the red-packet view's toggle from a receive-status reply: it is switched on only when
 * "isRecive" reads "true", and every other path, a different value, a business error or a thrown
 * error, switches it off after the base handler runs.
 */
package com.fendatix.changan.instant;

import android.text.TextUtils;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReceiveStatusSubscriber extends ApiSubscriber<CommonResultBean> {
    final RedPacketPresenter presenter;

    ReceiveStatusSubscriber(RedPacketPresenter redPacketPresenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = redPacketPresenter;
    }

    /**
     * A failed request leaves the toggle off rather than in whatever state it showed before.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.getView().setToggled(false);
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // For example "true" turns it on, while "", "false" or "True" turn it off.
        if (!TextUtils.isEmpty(commonResultBean.getData().get("isRecive").toString()) && commonResultBean.getData().get("isRecive").toString().equals("true")) {
            this.presenter.getView().setToggled(true);
        } else {
            this.presenter.getView().setToggled(false);
        }
    }

    @Override
    public void onBusinessError(CommonResultBean commonResultBean, String code, String message) {
        super.onBusinessError(commonResultBean, code, message);
        this.presenter.getView().setToggled(false);
    }
}
