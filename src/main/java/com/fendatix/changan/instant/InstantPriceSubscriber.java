/*
 * After the base success handling, passes the InstantCarServicePriceBean from the service price
 * reply requested by InstantOrderDetailPresenter.queryUnitPrice to the view's showPriceDetail.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantPriceSubscriber extends ApiSubscriber<BaseResult<InstantCarServicePriceBean>>{
    final InstantOrderDetailPresenter presenter;

    InstantPriceSubscriber(InstantOrderDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<InstantCarServicePriceBean> resultBeanBaseResult) {
        super.onSuccess(resultBeanBaseResult);
        // getData is passed on without a check, so a null payload reaches showPriceDetail as null.
        presenter.getView().showPriceDetail(resultBeanBaseResult.getData());

    }


}
