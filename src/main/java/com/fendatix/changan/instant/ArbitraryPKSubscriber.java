/*
 * Receives a list of parking-lot beans for InstantOrderDetailPresenter and, after the base
 * handling, passes it to that presenter's view through showPkList.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.ArbitraryPKBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class ArbitraryPKSubscriber extends ApiSubscriber<BaseResult<List<ArbitraryPKBean>>> {
    final InstantOrderDetailPresenter presenter;

    ArbitraryPKSubscriber(InstantOrderDetailPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The list is passed on unchanged, so a null or empty payload reaches showPkList as is.
     */
    @Override
    public void onSuccess(BaseResult<List<ArbitraryPKBean>> result) {
        // The attached view must also implement ArbitraryPkView, or ClassCastException is
        // thrown.
        super.onSuccess(result);
        presenter.getView().showPkList(result.getData());
    }
}
