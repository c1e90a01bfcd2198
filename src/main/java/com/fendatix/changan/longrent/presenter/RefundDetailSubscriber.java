package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongOrderRefundDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

/**
 * Hands the refund detail from a successful response to CancelOrderPresenter's view, read when the
 * response arrives.
 */
class RefundDetailSubscriber extends ApiSubscriber<BaseResult<LongOrderRefundDetailBean>> {
    final CancelOrderPresenter presenter;

    RefundDetailSubscriber(CancelOrderPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<LongOrderRefundDetailBean> baseResult) {
        super.onSuccess(baseResult);
        presenter.getView().displayRefundDetail(baseResult.getData());
    }
}
