/*
 * Shows a long-rent order detail for PayListPresenter. After the base onSuccess, the view is
 * switched to its content state and given the detail bean from the response data.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.LongRentOrderDetailBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class OrderDetailSubscriber extends ApiSubscriber<BaseResult<LongRentOrderDetailBean>> {

    final PayListPresenter presenter;

    OrderDetailSubscriber(PayListPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<LongRentOrderDetailBean> longRentOrderDetailBeanBaseResult) {
        super.onSuccess(longRentOrderDetailBeanBaseResult);
        // Content is shown before the data is set, the same order the paged list subscribers use.
        presenter.getView().showContent();
        presenter.getView().setData(longRentOrderDetailBeanBaseResult.getData());
    }
}
