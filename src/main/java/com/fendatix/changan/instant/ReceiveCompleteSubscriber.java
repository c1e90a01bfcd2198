/*
 * After a successful reply and the base handler, asks RedPacketPresenter to show its red-packet
 * dialog; the reply content is not inspected, so any successful response opens the dialog.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ReceiveCompleteSubscriber extends ApiSubscriber<CommonResultBean> {
    final RedPacketPresenter presenter;

    ReceiveCompleteSubscriber(RedPacketPresenter redPacketPresenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = redPacketPresenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        this.presenter.showRedPacketDialog();
    }
}
