/*
 * Forwards the credit-score rule result to CreditScorePresenter's view after ApiSubscriber's own
 * success handling has run.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.CreditScoreRuleBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class CreditRuleCallback extends ApiSubscriber<CreditScoreRuleBean> {
    final CreditScorePresenter presenter;

    CreditRuleCallback(CreditScorePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CreditScoreRuleBean rules) {
        super.onSuccess(rules);

        // No attach check is made before reaching the view.
        presenter.getView().showCreditRules(rules);
    }
}
