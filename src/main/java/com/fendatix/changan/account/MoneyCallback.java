/*
 * Shows the amount returned by PayPresenter's calculate request as a balance in its view.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class MoneyCallback extends ApiSubscriber<CommonResultBean> {

    final PayPresenter presenter;

    MoneyCallback(PayPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean commonResultBean) {
        super.onSuccess(commonResultBean);
        // The value under money must be a Double, because any other type makes this cast throw
        // ClassCastException.
        presenter.getView()
                .showBalance((Double) (commonResultBean.getData().get("money")));
    }

}
