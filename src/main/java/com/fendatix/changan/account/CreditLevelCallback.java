/*
 * Forwards the credit-score level result to CreditScorePresenter's view after ApiSubscriber's own
 * success handling has run.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CreditScoreLevelBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CreditLevelCallback extends ApiSubscriber<CreditScoreLevelBean> {
    final CreditScorePresenter presenter;

    CreditLevelCallback(CreditScorePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CreditScoreLevelBean levels) {
        super.onSuccess(levels);

        // No attach check is made before reaching the view.
        presenter.getView().showCreditLevel(levels);
    }
}
