/*
 * Receives the charge-rule list requested by ChargeRuleDataPresenter and forwards either the rules
 * or the error to its view, but only while that view is still attached.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseDataForBaseListBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.ChargeRuleBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class ChargeRuleCallback extends ApiSubscriber<BaseResult<BaseDataForBaseListBean<ChargeRuleBean>>> {
    final ChargeRuleDataPresenter presenter;
    /**
     * Passed unchanged to showError so the view can choose how to present the failure; it is the
     * same flag the caller gave to loadChargeRuleList.
     */
    final boolean errorFlag;

    ChargeRuleCallback(ChargeRuleDataPresenter presenter, RxBaseView view, boolean errorFlag) {
        super(view);
        this.presenter = presenter;
        this.errorFlag = errorFlag;
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
        if (presenter.isViewAttached()) {
            presenter.getView().showError(error, errorFlag);
        }
    }

    @Override
    public void onSuccess(BaseResult<BaseDataForBaseListBean<ChargeRuleBean>> chargeRuleBeanResultBaseDataForBaseListBean) {
        super.onSuccess(chargeRuleBeanResultBaseDataForBaseListBean);
        List<ChargeRuleBean> rules = chargeRuleBeanResultBaseDataForBaseListBean.getData().getList();
        if (presenter.isViewAttached()) {
            // The view is switched to its content state before it is given the rules.
            presenter.getView().showContent();
            presenter.getView().setData(rules);
        }
    }
}
