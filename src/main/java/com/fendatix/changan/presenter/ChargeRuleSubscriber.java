/*
 * Handles the response to HomePagePresenter.loadChargeRules, handing the result's data to
 * showChargeRules after super.onSuccess runs.
 */
package com.fendatix.changan.presenter;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ChargeRuleSubscriber extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<ChargeRuleBean>>> {

    HomePagePresenter presenter;

    ChargeRuleSubscriber(HomePagePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<ChargeRuleBean>> result) {
        super.onSuccess(result);
        // The view receives the whole list wrapper, not the extracted list as in the banner
        // subscribers.
        presenter.getView().showChargeRules(result.getData());
    }

    @Override
    public void handleError(Throwable t) {
        super.handleError(t);
        presenter.isViewAttached();
    }
}
