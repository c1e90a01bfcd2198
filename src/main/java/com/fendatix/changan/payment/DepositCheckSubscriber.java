/*
 * Inspects the deposit status fetched by DepositPresenter.checkDeposit and asks the view to show
 * it only when both of its conditions are met.
 */
package com.fendatix.changan.payment;

import android.text.TextUtils;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantDepositionNotThawCaseBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class DepositCheckSubscriber extends ApiSubscriber<CommonResultBean<InstantDepositionNotThawCaseBean>> {

    final DepositPresenter presenter;

    DepositCheckSubscriber(DepositPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<InstantDepositionNotThawCaseBean> result) {
        // The entry is read from the result's data map under the key "deposit".
        InstantDepositionNotThawCaseBean depositionNotThawCaseBean = result.getData().get("deposit");

        // isNeedThaw must be true and the text must be non-empty; if either fails, the reply makes
        // no view call.
        if(depositionNotThawCaseBean.isNeedThaw() && !TextUtils.isEmpty(depositionNotThawCaseBean.getNoThawCaseText()) ){
            presenter.getView().showInstantDeposition(depositionNotThawCaseBean);
        }
    }
}
