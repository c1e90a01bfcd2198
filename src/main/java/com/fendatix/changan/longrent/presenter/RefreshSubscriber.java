/*
 * On success the response content is not read. After the base onSuccess, the PayListPresenter view
 * is told to show its no-order state.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RefreshSubscriber extends ApiSubscriber<CommonResultBean> {

    final PayListPresenter presenter;

    RefreshSubscriber(PayListPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        presenter.getView().displayNoOrder();
    }
}
