/*
 * After the base onSuccess, reads the "dailyPrice" and "disabledDate" entries from the response
 * data, turns each into text with toString, and hands both to the PayListPresenter view's
 * displayOrderMessage.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class PriceSubscriber extends ApiSubscriber<CommonResultBean> {
    final PayListPresenter presenter;

    PriceSubscriber(PayListPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        presenter.getView().displayOrderMessage(
                commonResultBean.getData().get("dailyPrice").toString(),
                commonResultBean.getData().get("disabledDate").toString()
        );
    }
}
