/*
 * Receives the parking-lot list requested by ArbitraryPKPresenter.refreshArbitraryPK and passes
 * its payload to that presenter's view through showArbitraryPkList.
 */
package com.fendatix.changan.instant;

import com.fendatix.changan.bean.ArbitraryPKBean;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.List;

class ArbitraryPKListSubscriber extends ApiSubscriber<BaseResult<List<ArbitraryPKBean>>> {
    final ArbitraryPKPresenter presenter;

    ArbitraryPKListSubscriber(ArbitraryPKPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * Base handling runs first, then the list goes to the view as is, even when it is null or
     * empty.
     */
    @Override
    public void onSuccess(BaseResult<List<ArbitraryPKBean>> result) {
        super.onSuccess(result);
        presenter.getView().showArbitraryPkList(result.getData());
    }
}
