/*
 * Completes PayConfirmPresenter.confirmPay. Once payCallback succeeds, the payload is left unread,
 * PaySuccessActivity is started from the view's context, and that context is then finished.
 */
package com.fendatix.changan.longrent.presenter;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.changan.ui.activity.longshortrent.PaySuccessActivity;
import com.fendatix.common.base.RxBaseView;

class PaySuccessSubscriber extends ApiSubscriber<CommonResultBean> {
    final PayConfirmPresenter presenter;

    PaySuccessSubscriber(PayConfirmPresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean bean) {
        super.onSuccess(bean);
        // The launch happens before finish because it uses the same context that finish closes.
        presenter.getView().getViewContext().startActivity(PaySuccessActivity.createIntent());
        presenter.getView().getViewContext().finish();
    }
}
