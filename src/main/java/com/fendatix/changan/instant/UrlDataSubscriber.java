/*
 * Reads the "urlData" value from the reply map as a string and passes it to the view's
 * showDepositionTip after the base success handling; a missing key throws a NullPointerException
 * from toString.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class UrlDataSubscriber extends ApiSubscriber<CommonResultBean>{
    final InstantOrderPresenter3 presenter;

    UrlDataSubscriber(InstantOrderPresenter3 presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommonResultBean model) {
        super.onSuccess(model);
        String paystr = model.getData().get("urlData").toString();
        presenter.getView().showDepositionTip(paystr);
    }
}
