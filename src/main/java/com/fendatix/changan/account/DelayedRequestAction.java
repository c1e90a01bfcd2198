/*
 * Timer callback that sends the reset request once CountdownPresenter's delay ends, using the
 * presenter's apiService and its subscription set.
 */
package com.fendatix.changan.account;

import com.fendatix.common.api.ResponseTransformer;

import java.util.HashMap;

class DelayedRequestAction implements rx.functions.Action1<Long> {

    final CountdownPresenter presenter;

    final HashMap params;

    DelayedRequestAction(CountdownPresenter presenter, HashMap params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void call(Long tick) {
        // The tick value is ignored. The result goes to CountdownRequestSubscriber, which reaches
        // the view back through this action.
        presenter.mSubscriptions.add(presenter.apiService
            .submitReset(params)
            .compose(new ResponseTransformer<>())
            .subscribe(new CountdownRequestSubscriber(this, presenter.getView())));
    }
}
