/*
 * Closes the exchange screen after a successful redemption, showing a long toast and reporting
 * RESULT_OK to the calling activity.
 */
package com.fendatix.changan.wallet;

import android.app.Activity;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ExchangeSubscriber extends ApiSubscriber<CommonResultBean> {
    final ExchangePresenter presenter;

    ExchangeSubscriber(ExchangePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean data) {
        super.onSuccess(data);

        presenter.getView().getViewContext().toastL("兑换成功");
        // setResult has to run before finish, because Android hands back the result that is set
        // when the activity finishes.
        presenter.getView().getViewContext().setResult(Activity.RESULT_OK);
        presenter.getView().getViewContext().finish();
    }
}
