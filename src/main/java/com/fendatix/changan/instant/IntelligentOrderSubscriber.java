/*
 * Passes the order info returned for IntelligentOrderPresenter.loadIntelligentOrder to the view's
 * showIntelligentOrder after the base handling.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class IntelligentOrderSubscriber extends ApiSubscriber<BaseResult<IntelligentOrderInfoBean>> {
    final IntelligentOrderPresenter presenter;

    IntelligentOrderSubscriber(IntelligentOrderPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * No null check is made here, so the view receives the payload exactly as the response carried
     * it.
     */
    @Override
    public void onSuccess(BaseResult<IntelligentOrderInfoBean> result) {
        super.onSuccess(result);
        presenter.getView().showIntelligentOrder(result.getData());
    }
}
