/*
 * Passes the one-key car result of an instant rental request to the home presenter's view once the
 * base success handling has run.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOneKeyCarBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class InstantOneKeyCarSubscriber2 extends ApiSubscriber<BaseResult<InstantOneKeyCarBean>> {

    final HomePresenter presenter;

    InstantOneKeyCarSubscriber2(HomePresenter presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override public void onSuccess(BaseResult<InstantOneKeyCarBean> result) {
        super.onSuccess(result);
        // The data object is handed over as is, with no null check.
        presenter.getView().displayOneKeyCar(result.getData());
    }
}
