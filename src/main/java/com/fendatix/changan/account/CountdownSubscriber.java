/*
 * Reads the countdown length from the requestCountdownTime reply and starts the delayed reset.
 */
package com.fendatix.changan.account;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

import java.util.HashMap;

class CountdownSubscriber extends ApiSubscriber<BaseResult<HashMap<String, Integer>>> {

    final CountdownPresenter presenter;

    CountdownSubscriber(CountdownPresenter presenter, RxBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<HashMap<String, Integer>> result) {
        // super.onSuccess is not called here. A missing time key unboxes null and throws
        // NullPointerException, while a value of 0 fires the timer without delay.
        presenter.scheduleCountdown(result.getData().get("time"));
    }

}
