/*
 * Delivers the charge-rule response requested by ChargeRulePresenter to its ChargeRuleListView.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class ChargeRuleListCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<ChargeRuleBean>>> {

    final ChargeRulePresenter presenter;

    ChargeRuleListCallback(ChargeRulePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleError(Throwable error) {
        // Error handling is left to ApiSubscriber, and nothing is sent to the view from here.
        super.handleError(error);
        presenter.isViewAttached();
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<ChargeRuleBean>> chargeRuleBeanResultBaseDataForBaseListBean) {
        super.onSuccess(chargeRuleBeanResultBaseDataForBaseListBean);
        chargeRuleBeanResultBaseDataForBaseListBean.getData().getList();
        // The view receives the data wrapper itself rather than the list taken out of it, and it
        // is reached without first checking that it is still attached.
        presenter.getView().showChargeRuleList(chargeRuleBeanResultBaseDataForBaseListBean.getData());
    }


}
