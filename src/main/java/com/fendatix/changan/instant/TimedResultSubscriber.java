/*
 * Passes the whole CommonResultBean response, together with the order id fixed at construction, to
 * showCommonOutcome on the InstantOrderPresenter view after the base success handling runs.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class TimedResultSubscriber extends ApiSubscriber<CommonResultBean> {

    private final InstantOrderPresenter presenter;
    private final long orderId;

    TimedResultSubscriber(InstantOrderPresenter presenter, RxBaseView view, long orderId) {
        super(view);
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);
        presenter.getView().showCommonOutcome(data, orderId);
    }
}
