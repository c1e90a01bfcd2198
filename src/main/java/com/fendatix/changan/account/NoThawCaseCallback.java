/*
 * Reads the deposit entry of the response data and shows its no-thaw text as a notice in
 * NoThawCasePresenter's view when one applies.
 */
package com.fendatix.changan.account;

import android.text.TextUtils;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantDepositionNotThawCaseBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class NoThawCaseCallback extends ApiSubscriber<CommonResultBean<InstantDepositionNotThawCaseBean>> {

    final NoThawCasePresenter presenter;

    NoThawCaseCallback(NoThawCasePresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean<InstantDepositionNotThawCaseBean> result) {
        InstantDepositionNotThawCaseBean bean = result.getData().get("deposit");
        // Both conditions must hold: a bean that needs thaw but has empty text, or one that has
        // text but does not need thaw, leaves the view unchanged.
        if (bean.isNeedThaw() && !TextUtils.isEmpty(bean.getNoThawCaseText())) {
            presenter.getView().showNoticeText(bean.getNoThawCaseText());
        }
    }
}
