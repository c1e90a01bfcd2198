/*
 * Forwards the RewardBean from a successful response to InstantCarPresenter2's view through
 * displayReward, after the base subscriber's success handling. Any other outcome is left to
 * ApiSubscriber.
 */
package com.fendatix.changan.presenter2;

import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.RewardBean;
import com.fendatix.changan.error.ApiSubscriber;
import com.fendatix.common.base.RxBaseView;

class RewardSubscriber extends ApiSubscriber<BaseResult<RewardBean>> {

    InstantCarPresenter2 presenter;

    RewardSubscriber(InstantCarPresenter2 presenter, RxBaseView rxBaseView) {
        super(rxBaseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseResult<RewardBean> result) {
        super.onSuccess(result);

        RewardBean rewardBeen = result.getData();
        presenter.getView().displayReward(rewardBeen);
    }
}
