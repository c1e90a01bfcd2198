/*
 * Reports the outcome of a recharge-card redemption started by RedPacketPresenter.redeem.
 */
package com.fendatix.changan.wallet;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * 兑换回调
 */

class ExchangeObserver extends ApiSubscriber<CommonResultBean> {
    final RedPacketPresenter presenter;

    ExchangeObserver(RedPacketPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean entity) {
        super.onSuccess(entity);
        presenter.getView().getViewContext().toastL("兑换成功");
        // hideLoading runs only on success; on a business error only the base handling and the
        // toast run.
        presenter.getView().hideLoading();
    }

    @Override
    public void onBusinessError(CommonResultBean entity, String code, String errorMsg) {
        super.onBusinessError(entity, code, errorMsg);
        // Shows the server's errorMsg to the user after the base business-error handling.
        presenter.getView().getViewContext().toastL(errorMsg);
    }
}
