/*
 * Passes the IntelligentOrderInfoBean from a reply to the CarSearchPresenter's view through
 * showOrderInfo.
 */
package com.fendatix.changan.intelligent;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderDetailSubscriber extends ApiSubscriber<BaseResult<IntelligentOrderInfoBean>> {

    final CarSearchPresenter presenter;

    OrderDetailSubscriber(CarSearchPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<IntelligentOrderInfoBean> entity) {
        super.onSuccess(entity);
        // The data goes to the view as returned, with no success or null check in this method.
        presenter.getView().showOrderInfo(entity.getData());
    }
}
